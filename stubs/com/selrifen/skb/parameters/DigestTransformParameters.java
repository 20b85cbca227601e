// Stand-in for the SKB engine's DigestTransformParameters: the digest a digest transform computes.
package com.selrifen.skb.parameters;

import com.selrifen.skb.Transform;

public final class DigestTransformParameters {
    private final Transform.DigestAlgorithm algorithm;

    public DigestTransformParameters(Transform.DigestAlgorithm algorithm) {
        this.algorithm = algorithm;
    }

    public Transform.DigestAlgorithm getAlgorithm() {
        return algorithm;
    }
}

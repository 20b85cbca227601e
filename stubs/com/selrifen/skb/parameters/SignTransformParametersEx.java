// Stand-in for the SKB engine's SignTransformParametersEx: signature algorithm, signing key and the scheme's
// extension (RsaPssParameters for RSA-PSS, EccParameters for ECDSA).
package com.selrifen.skb.parameters;

import com.selrifen.skb.SecureData;
import com.selrifen.skb.Transform;

public final class SignTransformParametersEx {
    private final Transform.SignatureAlgorithm algorithm;
    private final SecureData key;
    private Object extension;

    public SignTransformParametersEx(Transform.SignatureAlgorithm algorithm, SecureData key, Object extension) {
        this.algorithm = algorithm;
        this.key = key;
        this.extension = extension;
    }

    public Transform.SignatureAlgorithm getAlgorithm() {
        return algorithm;
    }

    public SecureData getKey() {
        return key;
    }

    public Object getExtension() {
        return extension;
    }

    public void setExtension(Object extension) {
        this.extension = extension;
    }
}

/*
 * Computes message digests through an engine digest transform. The constructor maps the
 * upper-cased JCA name to an engine algorithm and creates a transform. Update calls feed bytes
 * into the transform. engineDigest reads the output and then swaps in a fresh transform, so the
 * same object can hash the next message. params is kept so every reset builds an identical
 * transform.
 */
package com.selrifen.skb.provider;

import com.selrifen.skb.Engine;
import com.selrifen.skb.Transform;
import com.selrifen.skb.parameters.DigestTransformParameters;

import java.security.MessageDigestSpi;
import java.util.HashMap;
import java.util.Map;

final class SkbMessageDigestSpi extends MessageDigestSpi {
    /**
     * Keys are upper-case because the lookup upper-cases the requested name. An unmapped name
     * yields a null algorithm for DigestTransformParameters.
     */
    public static final Map<String, Transform.DigestAlgorithm> SKB_ALGORITHM_MAP = new HashMap<String, Transform.DigestAlgorithm>();
    static {
        SKB_ALGORITHM_MAP.put("SHA-1", Transform.DigestAlgorithm.SKB_DIGEST_ALGORITHM_SHA1);
        SKB_ALGORITHM_MAP.put("SHA-224", Transform.DigestAlgorithm.SKB_DIGEST_ALGORITHM_SHA224);
        SKB_ALGORITHM_MAP.put("SHA-256", Transform.DigestAlgorithm.SKB_DIGEST_ALGORITHM_SHA256);
        SKB_ALGORITHM_MAP.put("SHA-384", Transform.DigestAlgorithm.SKB_DIGEST_ALGORITHM_SHA384);
        SKB_ALGORITHM_MAP.put("SHA-512", Transform.DigestAlgorithm.SKB_DIGEST_ALGORITHM_SHA512);
        SKB_ALGORITHM_MAP.put("MD5", Transform.DigestAlgorithm.SKB_DIGEST_ALGORITHM_MD5);
    }

    private final DigestTransformParameters params;
    private Transform transform;

    public SkbMessageDigestSpi(String algorithmName) {
        SkbIntegrity.selfIntegrityChecking();

        Transform.DigestAlgorithm skbAlgorithm = SKB_ALGORITHM_MAP.get(algorithmName.toUpperCase());
        this.params = new DigestTransformParameters(skbAlgorithm);
        try {
            this.transform = Engine.createTransform(Transform.TransformType.SKB_TRANSFORM_TYPE_DIGEST, this.params);
        }
        catch(Exception e) {
            // Failures are rethrown unchecked because the constructor and the SPI methods declare
            // no checked exceptions.
            throw new RuntimeException(e);
        }
    }

    @Override
    public byte[] engineDigest() {
        try {
            // Two-step read: getOutput(null) returns the digest length (for example 32 for
            // SHA-256), and the second call fills the buffer.
            byte[] result = new byte[transform.getOutput(null)];

            transform.getOutput(result);

            // Resetting after the digest is read leaves the object ready for a new message, as
            // MessageDigest callers expect.
            engineReset();

            return result;
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void engineReset() {
        try {
            // The old transform is discarded and a new one is created, rather than being cleared.
            this.transform = Engine.createTransform(Transform.TransformType.SKB_TRANSFORM_TYPE_DIGEST, this.params);
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void engineUpdate(byte input) {
        try {
            // The single byte is wrapped in a one-element array because addBytes takes arrays.
            byte[] data = new byte[1];
            data[0] = input;

            transform.addBytes(data);
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void engineUpdate(byte[] input, int offset, int len) {
        try {
            transform.addBytes(input, offset, len);
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

}

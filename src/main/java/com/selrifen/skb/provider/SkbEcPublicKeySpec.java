package com.selrifen.skb.provider;

import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

// The public key of an SKB EC private key on the given curve.
public final class SkbEcPublicKeySpec implements KeySpec {
    private final String algorithm;
    private final SkbEcParameterSpec params;
    private final SkbPrivateKey privateKey;

    public SkbEcPublicKeySpec(String algorithm, SkbEcParameterSpec params, SkbPrivateKey privateKey) {
        this.algorithm = algorithm;
        this.params = params;
        this.privateKey = privateKey;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public PublicKey getPublicKey() throws InvalidKeySpecException {
        if (privateKey.getSize() != (params.getKeySize() + 7) / 8) {
            throw new InvalidKeySpecException("Private key is not on a " + params.getKeySize() + "-bit curve");
        }
        try {
            return privateKey.getPublicKey();
        } catch (GeneralSecurityException e) {
            throw new InvalidKeySpecException("Failed to derive public key", e);
        }
    }
}

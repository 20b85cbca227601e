package com.selrifen.skb.provider;

import com.selrifen.skb.SecureData;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;

public class SkbPrivateKey extends SkbSecureKey implements PrivateKey {
    private static final long serialVersionUID = 1L;

    SkbPrivateKey(String algorithm, SecureData secureData) {
        super(algorithm, secureData);
    }

    SkbPrivateKey(String algorithm, byte[] exportedKey) throws GeneralSecurityException {
        super(algorithm, exportedKey);
    }

    // Key size in bytes (for EC keys, the size of the curve's field).
    public int getSize() {
        return getSecureData().getSize();
    }

    // The public key of an EC (or ECDH) private key.
    public PublicKey getPublicKey() throws GeneralSecurityException {
        return new SkbEcPublicKey(getAlgorithm(), getSecureData().getPublicKey());
    }
}

package com.selrifen.skb.provider;

import com.selrifen.skb.SecureData;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKey;

final class SkbSecretKey extends SkbSecureKey implements SecretKey {
    private static final long serialVersionUID = 1L;

    SkbSecretKey(String algorithm, SecureData secureData) {
        super(algorithm, secureData);
    }

    SkbSecretKey(String algorithm, byte[] exportedKey) throws GeneralSecurityException {
        super(algorithm, exportedKey);
    }
}

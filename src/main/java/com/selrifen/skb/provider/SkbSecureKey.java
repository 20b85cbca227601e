package com.selrifen.skb.provider;

import com.selrifen.skb.Engine;
import com.selrifen.skb.SecureData;

import java.security.GeneralSecurityException;

// A key whose value stays inside the SKB engine: it has no plain encoding, only a sealed export.
abstract class SkbSecureKey extends SkbKey {
    private static final long serialVersionUID = 1L;

    private final transient SecureData secureData;

    SkbSecureKey(String algorithm, SecureData secureData) {
        super(algorithm);
        this.secureData = secureData;
    }

    SkbSecureKey(String algorithm, byte[] exportedKey) throws GeneralSecurityException {
        this(algorithm, Engine.createDataFromExported(exportedKey));
    }

    public SecureData getSecureData() {
        return secureData;
    }

    public byte[] exportKey() throws GeneralSecurityException {
        return secureData.export();
    }

    @Override
    public String getFormat() {
        return null;
    }

    @Override
    public byte[] getEncoded() {
        return null;
    }
}

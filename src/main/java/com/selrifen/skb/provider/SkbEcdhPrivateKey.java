package com.selrifen.skb.provider;

import com.selrifen.skb.Engine;
import com.selrifen.skb.SecureData;

import java.security.GeneralSecurityException;

final class SkbEcdhPrivateKey extends SkbPrivateKey {
    private static final long serialVersionUID = 1L;

    SkbEcdhPrivateKey(String algorithm, SkbEcParameterSpec params) throws GeneralSecurityException {
        super(algorithm, Engine.generateSecureData(SecureData.DataType.SKB_DATA_TYPE_ECC_PRIVATE_KEY, params.getEccParameters()));
    }
}

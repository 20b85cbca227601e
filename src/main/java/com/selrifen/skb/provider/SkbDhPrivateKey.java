package com.selrifen.skb.provider;

import com.selrifen.skb.Engine;
import com.selrifen.skb.SecureData;
import com.selrifen.skb.parameters.DhParameters;

import java.security.GeneralSecurityException;
import java.security.PublicKey;

final class SkbDhPrivateKey extends SkbPrivateKey {
    private static final long serialVersionUID = 1L;

    SkbDhPrivateKey(String algorithm, SkbDhParameterSpec params) throws GeneralSecurityException {
        super(algorithm, Engine.generateSecureData(SecureData.DataType.SKB_DATA_TYPE_DH_PRIVATE_KEY,
                new DhParameters(params.getP(), params.getG())));
    }

    @Override
    public PublicKey getPublicKey() throws GeneralSecurityException {
        return new SkbEncodedPublicKey(getAlgorithm(), getSecureData().getPublicKey());
    }
}

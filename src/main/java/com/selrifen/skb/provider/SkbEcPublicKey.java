package com.selrifen.skb.provider;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.X509EncodedKeySpec;

// An EC public key that also shows its point and curve, so that the JDK's EC signatures take it directly.
final class SkbEcPublicKey extends SkbEncodedPublicKey implements ECPublicKey {
    private static final long serialVersionUID = 1L;

    private final ECPublicKey decoded;

    SkbEcPublicKey(String algorithm, byte[] encoded) throws GeneralSecurityException {
        super(algorithm, encoded);
        this.decoded = (ECPublicKey) KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(encoded));
    }

    @Override
    public ECPoint getW() {
        return decoded.getW();
    }

    @Override
    public ECParameterSpec getParams() {
        return decoded.getParams();
    }
}

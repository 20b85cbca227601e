package com.selrifen.skb.provider;

import com.selrifen.skb.parameters.EccParameters;

import java.security.InvalidParameterException;
import java.security.spec.AlgorithmParameterSpec;

// An EC curve named by its size in bits (256, 384 or 521).
public final class SkbEcParameterSpec implements AlgorithmParameterSpec {
    private final EccParameters eccParameters;

    public SkbEcParameterSpec(int keySize) {
        for (EccParameters.Curve curve : EccParameters.Curve.values()) {
            if (curve.getBits() == keySize) {
                this.eccParameters = new EccParameters(curve);
                return;
            }
        }
        throw new InvalidParameterException("Unsupported EC key size: " + keySize);
    }

    public int getKeySize() {
        return eccParameters.getCurve().getBits();
    }

    public EccParameters getEccParameters() {
        return eccParameters;
    }
}

/*
 * Generates secret keys made of engine-generated random bytes, for the AES, DES and DESede ciphers
 * and for HMAC algorithms. The constructor sets a default byte count from DEFAULT_KEY_SIZES, and
 * engineInit(int, ...) can replace it. Each engineGenerateKey call asks Engine.generateSecureData
 * for that many bytes and wraps the result in SkbSecretKey under the algorithm name.
 */
package com.selrifen.skb.provider;

import com.selrifen.skb.Engine;
import com.selrifen.skb.SecureData;
import com.selrifen.skb.parameters.RawBytesParameters;

import java.security.InvalidParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

final class SkbKeyGeneratorSpi extends KeyGeneratorSpi {
    /**
     * Default sizes in bits, one for each Algo value; each is rounded up to bytes. For example,
     * DESede 192 gives 24 bytes and HMACSHA1 160 gives 20.
     */
    private static final Map<Algo,Integer> DEFAULT_KEY_SIZES;
    static {
        DEFAULT_KEY_SIZES = new HashMap<Algo,Integer>();

        DEFAULT_KEY_SIZES.put(Algo.AES, 128);
        DEFAULT_KEY_SIZES.put(Algo.DES, 64);
        DEFAULT_KEY_SIZES.put(Algo.DESede, 192);

        DEFAULT_KEY_SIZES.put(Algo.HMACSHA1, 160);
        DEFAULT_KEY_SIZES.put(Algo.HMACSHA224, 224);
        DEFAULT_KEY_SIZES.put(Algo.HMACSHA256, 256);
        DEFAULT_KEY_SIZES.put(Algo.HMACSHA384, 384);
        DEFAULT_KEY_SIZES.put(Algo.HMACSHA512, 512);

        DEFAULT_KEY_SIZES.put(Algo.HMACMD5, 128);
    }

    public enum Algo {
        AES,
        DES,
        DESede,
        HMACSHA1,
        HMACSHA224,
        HMACSHA256,
        HMACSHA384,
        HMACSHA512,
        HMACMD5;
    };

    private final Algo algorithm;
    /**
     * A single parameter object that is mutated in place by engineInit, so every key generated
     * afterwards uses the new size.
     */
    private final RawBytesParameters generateParameters;

    public SkbKeyGeneratorSpi(String algorithmName) {
        SkbIntegrity.selfIntegrityChecking();

        // Unlike the other factories, the name is not upper-cased here, so it must match the
        // constant exactly, such as "DESede" or "HMACSHA256".
        this.algorithm = Algo.valueOf(algorithmName);

        int keySizeInBits = DEFAULT_KEY_SIZES.get(this.algorithm);
        generateParameters = new RawBytesParameters((keySizeInBits + 7)/8);
    }

    @Override
    public SecretKey engineGenerateKey() {
        try {
            SecureData secureData = Engine.generateSecureData(SecureData.DataType.SKB_DATA_TYPE_BYTES, generateParameters);

            return new SkbSecretKey(this.algorithm.toString(), secureData);
        }
        catch(Exception e) {
            // Engine errors are rethrown unchecked because engineGenerateKey declares no checked
            // exceptions.
            throw new RuntimeException("Failed to generate key", e);
        }
    }

    @Override
    public void engineInit(int keySizeInBits, SecureRandom random) {
        // Only positive multiples of 8 pass this check, so the rounding below is exact. For
        // example, 256 bits gives 32 bytes.
        if(keySizeInBits <= 0 || keySizeInBits % 8 != 0) {
            throw new InvalidParameterException("Key size in bits must be a positive multiple of 8");
        }

        generateParameters.setByteCount((keySizeInBits + 7)/8);
    }

    @Override
    public void engineInit(SecureRandom random) {
        // not supported
        throw new UnsupportedOperationException();
    }

    @Override
    public void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
        // not supported
        throw new UnsupportedOperationException();
    }
}

/*
 * Imports private keys into the secure engine and exports them back, acting as a JCA key factory
 * for either RSA or EC, fixed when the object is constructed. A private key can arrive in one of
 * three forms: as the provider's own exported-key spec, as PKCS#8 bytes (RSA only), or as an EC
 * scalar plus curve. The PKCS#8 and EC forms are passed to Engine.createDataFromWrapped with a
 * null cipher, and the result is wrapped in SkbPrivateKey. An EC scalar is first packed by
 * encodeEcPrivateKey. Public keys are accepted only as SkbEcPublicKeySpec. Key translation sends
 * any other PKCS#8 private key back through engineGeneratePrivate.
 */
package com.selrifen.skb.provider;

import com.selrifen.skb.Cipher;
import com.selrifen.skb.Engine;
import com.selrifen.skb.SecureData;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;

final class SkbKeyFactorySpi extends KeyFactorySpi {
    public static final String PKCS8_KEY_FORMAT = "PKCS#8";

    public enum Algo {
        RSA,
        EC
    };

    private final Algo algorithm;

    public SkbKeyFactorySpi(String algorithmName) {
        SkbIntegrity.selfIntegrityChecking();

        // The name is upper-cased first, so "ec" and "Rsa" are accepted; any other name throws
        // IllegalArgumentException from valueOf.
        this.algorithm = Algo.valueOf(algorithmName.toUpperCase());
    }

    /**
     * Builds a buffer of 4 + ceil(fieldSize/8) bytes. The first 4 bytes hold the field size in
     * bits as a big-endian integer, and the remaining bytes hold the scalar, right-aligned and
     * left-padded with zeros. For a 256-bit curve the buffer is 36 bytes: the header is 00 00 01
     * 00 and the scalar sits in bytes 4 to 35.
     */
    private static byte[] encodeEcPrivateKey(byte[] key, ECParameterSpec params) {
        BigInteger fieldSizeInteger = BigInteger.valueOf(params.getCurve().getField().getFieldSize());
        int wrappedKeySize = ((fieldSizeInteger.intValue() + 7)/8)+4;
        byte[] encodedKey = new byte[wrappedKeySize];
        Arrays.fill(encodedKey, (byte)0);

        // Example: a 33-byte scalar starting with 0x00 gives keyLength 32, so only its low 32
        // bytes are copied. A 31-byte scalar is copied whole and ends at the last byte, leaving
        // byte 4 as zero.
        int keyLength = Math.min(key.length, wrappedKeySize - 4); // drops BigInteger's sign byte
        System.arraycopy(key, key.length - keyLength, encodedKey, wrappedKeySize - keyLength, keyLength);

        byte[] fieldSizeAsByteArray = fieldSizeInteger.toByteArray();
        // toByteArray of 256 is {0x01, 0x00}, two bytes long, so it is copied at offset 2 to
        // right-align it in the 4-byte header.
        System.arraycopy(fieldSizeAsByteArray, 0, encodedKey, 4 - fieldSizeAsByteArray.length, fieldSizeAsByteArray.length);

        return encodedKey;
    }

    /**
     * Compares names case-insensitively against this factory's algorithm. Unknown names (valueOf
     * throws and the exception is swallowed) and mismatches both fall through to the
     * InvalidKeySpecException.
     */
    public void checkKeySpecAlgorithm(String specAlgorithm) throws InvalidKeySpecException {
        try {
            Algo specAlg = Algo.valueOf(specAlgorithm.toUpperCase());
            if(this.algorithm == specAlg) {
                return;
            }
        }
        catch(Exception e) {
            // fall-through
        }

        throw new InvalidKeySpecException("Unsupported key algorithm: " + specAlgorithm);
    }

    @Override
    public PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        // Every failure in the branches below, including the exception from checkKeySpecAlgorithm,
        // is rewrapped as "Failed to import key".
        try {
            if(keySpec instanceof SkbExportedKeySpec) {
                SkbExportedKeySpec skbKeySpec = (SkbExportedKeySpec)keySpec;
                checkKeySpecAlgorithm(skbKeySpec.getAlgorithm());

                // The key is rebuilt from the exported bytes under the spec's own algorithm
                // string, which may differ in case from this.algorithm.
                return new SkbPrivateKey(skbKeySpec.getAlgorithm(), skbKeySpec.getEncoded());
            }
            else if(this.algorithm == Algo.RSA && keySpec instanceof PKCS8EncodedKeySpec) {
                // The PKCS#8 bytes go to the engine in the clear: the null cipher algorithm and
                // the null arguments mean no unwrapping key is used.
                SecureData secureData = Engine.createDataFromWrapped(((PKCS8EncodedKeySpec)keySpec).getEncoded(),
                                                                    SecureData.DataType.SKB_DATA_TYPE_RSA_PRIVATE_KEY,
                                                                    SecureData.DataFormat.SKB_DATA_FORMAT_PKCS8,
                                                                    Cipher.CipherAlgorithm.SKB_CIPHER_ALGORITHM_NULL,
                                                                    null,
                                                                    null);
                return new SkbPrivateKey(this.algorithm.toString(), secureData);
            }
            else if(this.algorithm == Algo.EC && keySpec instanceof ECPrivateKeySpec) {
                ECPrivateKeySpec ecPrivateKeySpec = (ECPrivateKeySpec)keySpec;

                byte[] encodedKey = encodeEcPrivateKey(ecPrivateKeySpec.getS().toByteArray(), ecPrivateKeySpec.getParams());
                SecureData secureData = Engine.createDataFromWrapped(encodedKey,
                                                                    SecureData.DataType.SKB_DATA_TYPE_ECC_PRIVATE_KEY,
                                                                    SecureData.DataFormat.SKB_DATA_FORMAT_ECC_BINARY,
                                                                    Cipher.CipherAlgorithm.SKB_CIPHER_ALGORITHM_NULL,
                                                                    null,
                                                                    null);
                return new SkbPrivateKey(this.algorithm.toString(), secureData);
            }
        }
        catch(Exception e) {
            throw new InvalidKeySpecException("Failed to import key", e);
        }

        // Reached when the spec type does not fit this factory's algorithm, for example a
        // PKCS8EncodedKeySpec given to an EC factory.
        throw new InvalidKeySpecException("Unsupported key spec class: " + keySpec.getClass());
    }

    @Override
    public PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        // Only EC public keys are supported, and the spec already holds the key object, so no
        // engine call is made.
        if(this.algorithm == Algo.EC && keySpec instanceof SkbEcPublicKeySpec) {
            SkbEcPublicKeySpec skbEcPublicKeySpec = (SkbEcPublicKeySpec)keySpec;
            checkKeySpecAlgorithm(skbEcPublicKeySpec.getAlgorithm());

            return skbEcPublicKeySpec.getPublicKey();
        }

        throw new InvalidKeySpecException("Unsupported key specification format: " + keySpec.getClass());
    }

    @Override
    public <T extends KeySpec> T engineGetKeySpec(Key key, Class<T> keySpecClass) throws InvalidKeySpecException {
        // Only the SkbPrivateKey to SkbExportedKeySpec conversion exists. The unchecked cast holds
        // because keySpecClass was just checked to be SkbExportedKeySpec.
        if(SkbExportedKeySpec.class.equals(keySpecClass) && key instanceof SkbPrivateKey) {
            try {
                return (T)new SkbExportedKeySpec(key.getAlgorithm(), ((SkbPrivateKey)key).exportKey());
            }
            catch(Exception e) {
                throw new InvalidKeySpecException("Failed to export key", e);
            }
        }

        throw new InvalidKeySpecException("Cannot convert key " + key.getClass() + " to key spec " + keySpecClass);
    }

    @Override
    public Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Keys already in this provider's form, and null, are returned unchanged. Any other
        // private key must report PKCS#8 format. On an EC factory it is still rejected, because
        // engineGeneratePrivate takes PKCS#8 only for RSA.
        if (key == null || key instanceof SkbPrivateKey) {
            return key;
        }

        if (!(key instanceof PrivateKey)) {
            throw new InvalidKeyException("Unsupported key class: " + key.getClass());
        }

        if (!PKCS8_KEY_FORMAT.equalsIgnoreCase(key.getFormat())) {
            throw new InvalidKeyException("Unsupported key format: " + key.getFormat());
        }

        try {
            return engineGeneratePrivate(new PKCS8EncodedKeySpec(key.getEncoded()));
        }
        catch(InvalidKeySpecException e) {
            throw new InvalidKeyException("Failed to translate key", e);
        }
    }

}

// Stand-in for the SKB engine's Engine: creates secure data (random bytes, key pairs, imported and exported keys)
// and transforms, doing the work through the JDK's own providers. Exported data is sealed with AES-GCM under the
// stand-in's own export key (the real engine keeps its key inside the white box).
package com.selrifen.skb;

import com.selrifen.skb.parameters.DhParameters;
import com.selrifen.skb.parameters.EccParameters;
import com.selrifen.skb.parameters.RawBytesParameters;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Engine {
    static final SecureRandom RANDOM = new SecureRandom();
    private static final int IV_LENGTH = 12;

    private Engine() {
    }

    public static SecureData generateSecureData(SecureData.DataType type, Object parameters) throws GeneralSecurityException {
        switch (type) {
            case SKB_DATA_TYPE_BYTES:
                byte[] bytes = new byte[((RawBytesParameters) parameters).getByteCount()];
                RANDOM.nextBytes(bytes);
                return new SecureData(type, bytes, null);
            case SKB_DATA_TYPE_ECC_PRIVATE_KEY:
                return generateKey(type, new ECGenParameterSpec(((EccParameters) parameters).getCurve().getName()));
            case SKB_DATA_TYPE_DH_PRIVATE_KEY:
                DhParameters dh = (DhParameters) parameters;
                return generateKey(type, new DHParameterSpec(dh.getP(), dh.getG()));
            default:
                throw new InvalidAlgorithmParameterException("Cannot generate " + type);
        }
    }

    private static SecureData generateKey(SecureData.DataType type, AlgorithmParameterSpec spec) throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(type.keyAlgorithm, jdk("KeyPairGenerator", type.keyAlgorithm));
        generator.initialize(spec, RANDOM);
        return new SecureData(type, null, generator.generateKeyPair().getPrivate());
    }

    // Imports plain key data (the only wrapping algorithm used is SKB_CIPHER_ALGORITHM_NULL).
    public static SecureData createDataFromWrapped(byte[] wrapped, SecureData.DataType type, SecureData.DataFormat format,
                                                   Cipher.CipherAlgorithm wrappingAlgorithm, Object wrappingParameters,
                                                   SecureData unwrappingKey) throws GeneralSecurityException {
        if (format == SecureData.DataFormat.SKB_DATA_FORMAT_RAW && type == SecureData.DataType.SKB_DATA_TYPE_BYTES) {
            return new SecureData(type, wrapped.clone(), null);
        }
        if (format == SecureData.DataFormat.SKB_DATA_FORMAT_PKCS8 && type == SecureData.DataType.SKB_DATA_TYPE_RSA_PRIVATE_KEY) {
            return privateKey(type, new PKCS8EncodedKeySpec(wrapped));
        }
        if (format == SecureData.DataFormat.SKB_DATA_FORMAT_ECC_BINARY && type == SecureData.DataType.SKB_DATA_TYPE_ECC_PRIVATE_KEY) {
            // 4-byte header, then the private value right-aligned in the curve's byte size; the size names the curve
            int size = wrapped.length - 4;
            for (EccParameters.Curve curve : EccParameters.Curve.values()) {
                if ((curve.getBits() + 7) / 8 == size) {
                    AlgorithmParameters params = AlgorithmParameters.getInstance("EC", jdk("AlgorithmParameters", "EC"));
                    params.init(new ECGenParameterSpec(curve.getName()));
                    BigInteger s = new BigInteger(1, Arrays.copyOfRange(wrapped, 4, wrapped.length));
                    return privateKey(type, new ECPrivateKeySpec(s, params.getParameterSpec(ECParameterSpec.class)));
                }
            }
            throw new InvalidKeyException("No supported curve for a " + size + "-byte private key");
        }
        throw new InvalidKeyException("Cannot import " + type + " from " + format);
    }

    public static SecureData createDataFromExported(byte[] exported) throws GeneralSecurityException {
        javax.crypto.Cipher cipher = exportCipher(javax.crypto.Cipher.DECRYPT_MODE, exported);
        byte[] plain = cipher.doFinal(exported, IV_LENGTH, exported.length - IV_LENGTH);
        SecureData.DataType type = SecureData.DataType.values()[plain[0]];
        byte[] payload = Arrays.copyOfRange(plain, 1, plain.length);
        if (type == SecureData.DataType.SKB_DATA_TYPE_BYTES) {
            return new SecureData(type, payload, null);
        }
        return privateKey(type, new PKCS8EncodedKeySpec(payload));
    }

    static byte[] export(SecureData.DataType type, byte[] payload) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        RANDOM.nextBytes(iv);
        byte[] plain = new byte[payload.length + 1];
        plain[0] = (byte) type.ordinal();
        System.arraycopy(payload, 0, plain, 1, payload.length);
        byte[] sealed = exportCipher(javax.crypto.Cipher.ENCRYPT_MODE, iv).doFinal(plain);
        byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
        System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
        return out;
    }

    private static javax.crypto.Cipher exportCipher(int mode, byte[] iv) throws GeneralSecurityException {
        byte[] key = MessageDigest.getInstance("SHA-256", jdk("MessageDigest", "SHA-256"))
                .digest("SKB stand-in export key".getBytes(StandardCharsets.UTF_8));
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv, 0, IV_LENGTH));
        return cipher;
    }

    public static Transform createTransform(Transform.TransformType type, Object parameters) throws GeneralSecurityException {
        return new Transform(type, parameters);
    }

    private static SecureData privateKey(SecureData.DataType type, java.security.spec.KeySpec spec) throws GeneralSecurityException {
        return new SecureData(type, null, KeyFactory.getInstance(type.keyAlgorithm, jdk("KeyFactory", type.keyAlgorithm)).generatePrivate(spec));
    }

    // The first installed provider for the service that is not the SKB provider itself, so that the engine never calls back into it.
    static Provider jdk(String type, String algorithm) throws NoSuchAlgorithmException {
        Provider[] providers = Security.getProviders(type + "." + algorithm);
        if (providers != null) {
            for (Provider provider : providers) {
                if (!provider.getClass().getName().startsWith("com.selrifen.")) {
                    return provider;
                }
            }
        }
        throw new NoSuchAlgorithmException("No JDK provider for " + type + "." + algorithm);
    }
}

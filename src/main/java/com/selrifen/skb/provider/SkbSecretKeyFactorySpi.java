/*
 * Turns key specs and foreign secret keys into SkbSecretKey objects for one algorithm, and exports
 * such keys back as SkbExportedKeySpec. The algorithm is fixed when the factory is built, and
 * every import or export path first checks that the key's algorithm name matches it, ignoring
 * case. Plain RAW bytes go through generateSecretKeyFromPlain into engine secure data. Exported
 * specs are rebuilt directly from their encoded form. Engine failures surface as
 * InvalidKeySpecException, or as InvalidKeyException in engineTranslateKey.
 */
package com.selrifen.skb.provider;

import com.selrifen.skb.Cipher;
import com.selrifen.skb.Engine;
import com.selrifen.skb.SecureData;

import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class SkbSecretKeyFactorySpi extends SecretKeyFactorySpi {
    public static final String SECRET_KEY_FORMAT = "RAW";
    private final Algo algorithm;

    public enum Algo {
        AES,
        DES,
        DESEDE,
        HMACSHA1,
        HMACSHA224,
        HMACSHA256,
        HMACSHA384,
        HMACSHA512,
        HMACMD5
    }

    /**
     * The integrity check runs before anything else. Algo.valueOf throws IllegalArgumentException
     * for any name outside the enum: "HmacSHA256" upper-cases to HMACSHA256 and passes, while
     * "PBKDF2" throws.
     */
    public SkbSecretKeyFactorySpi(String algorithm) {
        SkbIntegrity.selfIntegrityChecking();
        this.algorithm = Algo.valueOf(algorithm.toUpperCase());
    }

    /**
     * Any exception from valueOf, such as an unknown or null name, is swallowed. Unknown and
     * mismatched names therefore end in the same InvalidKeySpecException. An AES factory accepts
     * "aes" but rejects "DES".
     */
    private void checkKeySpecAlgorithm(String algorithmKeySpec) throws InvalidKeySpecException {
        try {
            Algo keyAlgorithm = Algo.valueOf(algorithmKeySpec.toUpperCase());
            if (this.algorithm == keyAlgorithm) {
                return;
            }
        } catch (Exception exception) {
            // unknown algorithm names are reported below
        }
        throw new InvalidKeySpecException("Unsupported key algorithm: " + algorithmKeySpec);
    }

    private SecretKey generateSecretKeyFromPlain(String algorithm, byte[] encoded) throws InvalidKeySpecException {
        try {
            // The plain bytes are imported as RAW-format byte data with the NULL cipher algorithm
            // and null for the last two arguments.
            SecureData data = Engine.createDataFromWrapped(encoded, SecureData.DataType.SKB_DATA_TYPE_BYTES, SecureData.DataFormat.SKB_DATA_FORMAT_RAW, Cipher.CipherAlgorithm.SKB_CIPHER_ALGORITHM_NULL, null, null);
            return new SkbSecretKey(algorithm, data);
        } catch (Exception exception) {
            throw new InvalidKeySpecException("Failed to import secret key", exception);
        }
    }

    @Override
    public SecretKey engineGenerateSecret(KeySpec keySpec) throws InvalidKeySpecException {
        // The spec's algorithm name is passed on as given, such as "aes", while the other paths
        // pass this.algorithm.toString(). A mismatch thrown by checkKeySpecAlgorithm is also
        // caught and wrapped again as the cause.
        if (keySpec instanceof SkbExportedKeySpec) {
            try {
                SkbExportedKeySpec exportedKeySpec = (SkbExportedKeySpec) keySpec;
                checkKeySpecAlgorithm(exportedKeySpec.getAlgorithm());
                return new SkbSecretKey(exportedKeySpec.getAlgorithm(), exportedKeySpec.getEncoded());
            } catch (Exception exception) {
                throw new InvalidKeySpecException("Failed to import secret key", exception);
            }
        }
        if (keySpec instanceof SecretKeySpec) {
            SecretKeySpec secretKeySpec = (SecretKeySpec) keySpec;
            // This format comparison is case-sensitive, unlike the equalsIgnoreCase test in
            // engineTranslateKey.
            if (!SECRET_KEY_FORMAT.equals(secretKeySpec.getFormat())) {
                throw new InvalidKeySpecException("Unsupported SecretKeySpec format: " + secretKeySpec.getFormat());
            }
            checkKeySpecAlgorithm(secretKeySpec.getAlgorithm());
            return generateSecretKeyFromPlain(this.algorithm.toString(), secretKeySpec.getEncoded());
        }
        // A DESKeySpec is accepted only by a DES factory and a DESedeKeySpec only by a DESEDE
        // factory. Any other pairing falls through to the final throw.
        if ((this.algorithm == Algo.DES) && (keySpec instanceof DESKeySpec)) {
            return generateSecretKeyFromPlain(this.algorithm.toString(), ((DESKeySpec) keySpec).getKey());
        }
        if ((this.algorithm == Algo.DESEDE) && (keySpec instanceof DESedeKeySpec)) {
            return generateSecretKeyFromPlain(this.algorithm.toString(), ((DESedeKeySpec) keySpec).getKey());
        }
        throw new InvalidKeySpecException("Unsupported keySpec: " + keySpec.getClass());
    }

    @Override
    public KeySpec engineGetKeySpec(SecretKey key, Class keySpec) throws InvalidKeySpecException {
        // Export needs both the SkbExportedKeySpec class and a key of this provider. The algorithm
        // check sits outside the try, so its exception reaches the caller without wrapping.
        if (SkbExportedKeySpec.class.equals(keySpec) && (key instanceof SkbSecretKey)) {
            checkKeySpecAlgorithm(key.getAlgorithm());
            try {
                return new SkbExportedKeySpec(key.getAlgorithm(), ((SkbSecretKey) key).exportKey());
            } catch (Exception exception) {
                throw new InvalidKeySpecException("Failed to export key", exception);
            }
        }
        throw new InvalidKeySpecException("Cannot convert key " + key.getClass() + " to key spec " + keySpec);
    }

    @Override
    public SecretKey engineTranslateKey(SecretKey key) throws InvalidKeyException {
        // Null and SkbSecretKey inputs are returned as they are, without any algorithm check.
        if (key == null || (key instanceof SkbSecretKey)) {
            return key;
        }
        if (!SECRET_KEY_FORMAT.equalsIgnoreCase(key.getFormat())) {
            throw new InvalidKeyException("Unsupported key format: " + key.getFormat());
        }
        byte[] keyBytes = key.getEncoded();
        if (keyBytes == null) {
            throw new InvalidKeyException("Key does not export encoding: " + key.getClass());
        }
        try {
            checkKeySpecAlgorithm(key.getAlgorithm());
            // The key's own algorithm name is kept, which may differ in case from this.algorithm.
            return generateSecretKeyFromPlain(key.getAlgorithm(), keyBytes);
        } catch (Exception exception) {
            throw new InvalidKeyException(exception);
        }
    }
}

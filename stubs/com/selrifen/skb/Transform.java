// Stand-in for the SKB engine's Transform: a digest or a signature over the bytes added, computed through the JDK's
// own providers. ECDSA signatures come out as raw r||s (the provider DER-encodes them).
package com.selrifen.skb;

import com.selrifen.skb.parameters.DigestTransformParameters;
import com.selrifen.skb.parameters.EccParameters;
import com.selrifen.skb.parameters.RsaPssParameters;
import com.selrifen.skb.parameters.SignTransformParametersEx;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;

import javax.crypto.ShortBufferException;

public final class Transform {
    public enum TransformType {
        SKB_TRANSFORM_TYPE_DIGEST,
        SKB_TRANSFORM_TYPE_SIGN
    }

    public enum DigestAlgorithm {
        SKB_DIGEST_ALGORITHM_SHA1("SHA-1"),
        SKB_DIGEST_ALGORITHM_SHA224("SHA-224"),
        SKB_DIGEST_ALGORITHM_SHA256("SHA-256"),
        SKB_DIGEST_ALGORITHM_SHA384("SHA-384"),
        SKB_DIGEST_ALGORITHM_SHA512("SHA-512"),
        SKB_DIGEST_ALGORITHM_MD5("MD5");

        final String jdkName;

        DigestAlgorithm(String jdkName) {
            this.jdkName = jdkName;
        }
    }

    enum Scheme { RSA, RSA_PSS, ECDSA }

    public enum SignatureAlgorithm {
        SKB_SIGNATURE_ALGORITHM_RSA(Scheme.RSA, null),
        SKB_SIGNATURE_ALGORITHM_RSA_SHA1(Scheme.RSA, "SHA-1"),
        SKB_SIGNATURE_ALGORITHM_RSA_SHA224(Scheme.RSA, "SHA-224"),
        SKB_SIGNATURE_ALGORITHM_RSA_SHA256(Scheme.RSA, "SHA-256"),
        SKB_SIGNATURE_ALGORITHM_RSA_SHA384(Scheme.RSA, "SHA-384"),
        SKB_SIGNATURE_ALGORITHM_RSA_SHA512(Scheme.RSA, "SHA-512"),
        SKB_SIGNATURE_ALGORITHM_RSA_MD5(Scheme.RSA, "MD5"),
        SKB_SIGNATURE_ALGORITHM_RSA_PSS_SHA1(Scheme.RSA_PSS, "SHA-1"),
        SKB_SIGNATURE_ALGORITHM_RSA_PSS_SHA224(Scheme.RSA_PSS, "SHA-224"),
        SKB_SIGNATURE_ALGORITHM_RSA_PSS_SHA256(Scheme.RSA_PSS, "SHA-256"),
        SKB_SIGNATURE_ALGORITHM_RSA_PSS_SHA384(Scheme.RSA_PSS, "SHA-384"),
        SKB_SIGNATURE_ALGORITHM_RSA_PSS_SHA512(Scheme.RSA_PSS, "SHA-512"),
        SKB_SIGNATURE_ALGORITHM_RSA_PSS_MD5(Scheme.RSA_PSS, "MD5"),
        SKB_SIGNATURE_ALGORITHM_ECDSA(Scheme.ECDSA, null),
        SKB_SIGNATURE_ALGORITHM_ECDSA_SHA1(Scheme.ECDSA, "SHA-1"),
        SKB_SIGNATURE_ALGORITHM_ECDSA_SHA224(Scheme.ECDSA, "SHA-224"),
        SKB_SIGNATURE_ALGORITHM_ECDSA_SHA256(Scheme.ECDSA, "SHA-256"),
        SKB_SIGNATURE_ALGORITHM_ECDSA_SHA384(Scheme.ECDSA, "SHA-384"),
        SKB_SIGNATURE_ALGORITHM_ECDSA_SHA512(Scheme.ECDSA, "SHA-512"),
        SKB_SIGNATURE_ALGORITHM_ECDSA_MD5(Scheme.ECDSA, "MD5");

        final Scheme scheme;
        final String digest;

        SignatureAlgorithm(Scheme scheme, String digest) {
            this.scheme = scheme;
            this.digest = digest;
        }
    }

    private MessageDigest digest;           // the digest computed, or the one an ECDSA signature signs
    private Signature signature;            // the JDK signature doing the signing
    private javax.crypto.Cipher rsa;        // PKCS#1 v1.5 signing of unhashed data (SKB_SIGNATURE_ALGORITHM_RSA)
    private byte[] output;

    Transform(TransformType type, Object parameters) throws GeneralSecurityException {
        if (type == TransformType.SKB_TRANSFORM_TYPE_DIGEST) {
            digest = digest(((DigestTransformParameters) parameters).getAlgorithm().jdkName);
            return;
        }
        SignTransformParametersEx params = (SignTransformParametersEx) parameters;
        SignatureAlgorithm algorithm = params.getAlgorithm();
        PrivateKey key = params.getKey().key;
        Object extension = params.getExtension();
        if (algorithm.scheme == Scheme.ECDSA) {
            if (!(key instanceof ECPrivateKey)) {
                throw new InvalidKeyException("ECDSA needs an ECC private key");
            }
            if (extension instanceof EccParameters
                    && ((EccParameters) extension).getCurve().getBits() != ((ECPrivateKey) key).getParams().getCurve().getField().getFieldSize()) {
                throw new InvalidAlgorithmParameterException("Key is not on the curve " + ((EccParameters) extension).getCurve());
            }
            if (algorithm.digest != null) {
                digest = digest(algorithm.digest);
            }
            signature = signature("NONEwithECDSAinP1363Format");
        } else if (!(key instanceof RSAPrivateKey)) {
            throw new InvalidKeyException("RSA signatures need an RSA private key");
        } else if (algorithm.scheme == Scheme.RSA_PSS) {
            RsaPssParameters pss = (RsaPssParameters) extension;
            if (pss.getSalt() != null) {
                throw new InvalidAlgorithmParameterException("Only random salts are supported");
            }
            signature = signature("RSASSA-PSS");
            signature.setParameter(new PSSParameterSpec(algorithm.digest, "MGF1", new MGF1ParameterSpec(algorithm.digest), pss.getSaltLength(), 1));
        } else if (algorithm.digest != null) {
            signature = signature(algorithm.digest.replace("-", "") + "withRSA");
        } else {
            rsa = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(javax.crypto.Cipher.ENCRYPT_MODE, key, Engine.RANDOM);
        }
        if (signature != null) {
            signature.initSign(key, Engine.RANDOM);
        }
    }

    private static MessageDigest digest(String name) throws GeneralSecurityException {
        return MessageDigest.getInstance(name, Engine.jdk("MessageDigest", name));
    }

    private static Signature signature(String name) throws GeneralSecurityException {
        return Signature.getInstance(name, Engine.jdk("Signature", name));
    }

    public void addBytes(byte[] data) throws GeneralSecurityException {
        addBytes(data, 0, data.length);
    }

    public void addBytes(byte[] data, int offset, int length) throws GeneralSecurityException {
        if (output != null) {
            throw new IllegalStateException("Transform already finished");
        }
        if (digest != null) {
            digest.update(data, offset, length);
        } else if (signature != null) {
            signature.update(data, offset, length);
        } else {
            rsa.update(data, offset, length);
        }
    }

    // With a null buffer, returns the output size; else writes the output into it and returns its size.
    public int getOutput(byte[] buffer) throws GeneralSecurityException {
        if (output == null) {
            if (signature != null) {
                if (digest != null) {
                    signature.update(digest.digest());
                }
                output = signature.sign();
            } else {
                output = rsa != null ? rsa.doFinal() : digest.digest();
            }
        }
        if (buffer != null) {
            if (buffer.length < output.length) {
                throw new ShortBufferException("Output needs " + output.length + " bytes");
            }
            System.arraycopy(output, 0, buffer, 0, output.length);
        }
        return output.length;
    }
}

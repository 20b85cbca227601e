/*
 * Signs data with plain RSA, RSA-PSS (the AND MGF1 names) or ECDSA through an engine sign
 * transform. Verification and string parameters are not supported. The constructor fixes one Algo
 * and looks up its digest. engineInitSign builds transform parameters from the static tables and
 * the key's secure data, then creates the transform. engineUpdate feeds bytes into that transform,
 * and engineSign reads its output, turning EC results into DER. Calls must follow that order:
 * before engineInitSign the transform is null, and update or sign fail with SignatureException. EC
 * parameters from engineSetParameter take effect only at the next engineInitSign.
 */
package com.selrifen.skb.provider;

import com.selrifen.skb.Engine;
import com.selrifen.skb.Transform;
import com.selrifen.skb.parameters.EccParameters;
import com.selrifen.skb.parameters.RsaPssParameters;
import com.selrifen.skb.parameters.SignTransformParametersEx;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class SkbSignatureSpi extends SignatureSpi {
    /**
     * For these algorithms, engineInitSign attaches an RsaPssParameters extension.
     */
    private static final Set<Algo> RSA_PSS_ALGS = new HashSet<>();
    /**
     * For these algorithms, engineInitSign attaches curve parameters and engineSign DER-encodes
     * the result.
     */
    private static final Set<Algo> EC_ALGS = new HashSet<>();
    /**
     * Holds an entry for each of the 21 Algo values. ECDSA and SHA1WITHECDSA map to the same
     * engine algorithm.
     */
    private static final Map<Algo, Transform.SignatureAlgorithm> SKB_ALGORITHM_MAP = new HashMap<>();
    /**
     * Also covers each Algo value, so digestAlgorithm is never null after construction.
     */
    private static final Map<Algo, DigestAlgo> DIGEST_ALGORITHM_MAP = new HashMap<>();
    /**
     * Digest output sizes in bytes. For PSS algorithms, engineInitSign passes this size as the
     * first RsaPssParameters argument.
     */
    private static final Map<DigestAlgo, Integer> DIGEST_LENGTH_MAP = new HashMap<>();
    private final DigestAlgo digestAlgorithm;
    /**
     * Set only through engineSetParameter and kept across later inits. When it is null, curve
     * parameters are derived from the key size.
     */
    private EccParameters ecParams;
    private final Algo algorithm;
    /**
     * Null until engineInitSign succeeds, and replaced on each successful init. A failed init
     * leaves the previous transform in place.
     */
    private Transform transform;

    public enum Algo {
        NONEWITHRSA,
        SHA1WITHRSA,
        SHA224WITHRSA,
        SHA256WITHRSA,
        SHA384WITHRSA,
        SHA512WITHRSA,
        MD5WITHRSA,
        SHA1WITHRSAANDMGF1,
        SHA224WITHRSAANDMGF1,
        SHA256WITHRSAANDMGF1,
        SHA384WITHRSAANDMGF1,
        SHA512WITHRSAANDMGF1,
        MD5WITHRSAANDMGF1,
        ECDSA,
        NONEWITHECDSA,
        SHA1WITHECDSA,
        SHA224WITHECDSA,
        SHA256WITHECDSA,
        SHA384WITHECDSA,
        SHA512WITHECDSA,
        MD5WITHECDSA
    }

    public enum DigestAlgo {
        NONE,
        SHA1,
        SHA224,
        SHA256,
        SHA384,
        SHA512,
        MD5
    }

    static {
        RSA_PSS_ALGS.add(Algo.SHA1WITHRSAANDMGF1);
        RSA_PSS_ALGS.add(Algo.SHA224WITHRSAANDMGF1);
        RSA_PSS_ALGS.add(Algo.SHA256WITHRSAANDMGF1);
        RSA_PSS_ALGS.add(Algo.SHA384WITHRSAANDMGF1);
        RSA_PSS_ALGS.add(Algo.SHA512WITHRSAANDMGF1);
        RSA_PSS_ALGS.add(Algo.MD5WITHRSAANDMGF1);
        EC_ALGS.add(Algo.ECDSA);
        EC_ALGS.add(Algo.NONEWITHECDSA);
        EC_ALGS.add(Algo.SHA1WITHECDSA);
        EC_ALGS.add(Algo.SHA224WITHECDSA);
        EC_ALGS.add(Algo.SHA256WITHECDSA);
        EC_ALGS.add(Algo.SHA384WITHECDSA);
        EC_ALGS.add(Algo.SHA512WITHECDSA);
        EC_ALGS.add(Algo.MD5WITHECDSA);
        SKB_ALGORITHM_MAP.put(Algo.SHA1WITHRSAANDMGF1, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_PSS_SHA1);
        SKB_ALGORITHM_MAP.put(Algo.SHA224WITHRSAANDMGF1, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_PSS_SHA224);
        SKB_ALGORITHM_MAP.put(Algo.SHA256WITHRSAANDMGF1, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_PSS_SHA256);
        SKB_ALGORITHM_MAP.put(Algo.SHA384WITHRSAANDMGF1, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_PSS_SHA384);
        SKB_ALGORITHM_MAP.put(Algo.SHA512WITHRSAANDMGF1, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_PSS_SHA512);
        SKB_ALGORITHM_MAP.put(Algo.MD5WITHRSAANDMGF1, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_PSS_MD5);
        SKB_ALGORITHM_MAP.put(Algo.NONEWITHRSA, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA);
        SKB_ALGORITHM_MAP.put(Algo.SHA1WITHRSA, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_SHA1);
        SKB_ALGORITHM_MAP.put(Algo.SHA224WITHRSA, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_SHA224);
        SKB_ALGORITHM_MAP.put(Algo.SHA256WITHRSA, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_SHA256);
        SKB_ALGORITHM_MAP.put(Algo.SHA384WITHRSA, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_SHA384);
        SKB_ALGORITHM_MAP.put(Algo.SHA512WITHRSA, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_SHA512);
        SKB_ALGORITHM_MAP.put(Algo.MD5WITHRSA, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_MD5);
        SKB_ALGORITHM_MAP.put(Algo.ECDSA, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_ECDSA_SHA1);
        SKB_ALGORITHM_MAP.put(Algo.NONEWITHECDSA, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_ECDSA);
        SKB_ALGORITHM_MAP.put(Algo.SHA1WITHECDSA, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_ECDSA_SHA1);
        SKB_ALGORITHM_MAP.put(Algo.SHA224WITHECDSA, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_ECDSA_SHA224);
        SKB_ALGORITHM_MAP.put(Algo.SHA256WITHECDSA, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_ECDSA_SHA256);
        SKB_ALGORITHM_MAP.put(Algo.SHA384WITHECDSA, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_ECDSA_SHA384);
        SKB_ALGORITHM_MAP.put(Algo.SHA512WITHECDSA, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_ECDSA_SHA512);
        SKB_ALGORITHM_MAP.put(Algo.MD5WITHECDSA, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_ECDSA_MD5);
        DIGEST_ALGORITHM_MAP.put(Algo.NONEWITHRSA, DigestAlgo.NONE);
        DIGEST_ALGORITHM_MAP.put(Algo.SHA1WITHRSA, DigestAlgo.SHA1);
        DIGEST_ALGORITHM_MAP.put(Algo.SHA224WITHRSA, DigestAlgo.SHA224);
        DIGEST_ALGORITHM_MAP.put(Algo.SHA256WITHRSA, DigestAlgo.SHA256);
        DIGEST_ALGORITHM_MAP.put(Algo.SHA384WITHRSA, DigestAlgo.SHA384);
        DIGEST_ALGORITHM_MAP.put(Algo.SHA512WITHRSA, DigestAlgo.SHA512);
        DIGEST_ALGORITHM_MAP.put(Algo.MD5WITHRSA, DigestAlgo.MD5);
        DIGEST_ALGORITHM_MAP.put(Algo.SHA1WITHRSAANDMGF1, DigestAlgo.SHA1);
        DIGEST_ALGORITHM_MAP.put(Algo.SHA224WITHRSAANDMGF1, DigestAlgo.SHA224);
        DIGEST_ALGORITHM_MAP.put(Algo.SHA256WITHRSAANDMGF1, DigestAlgo.SHA256);
        DIGEST_ALGORITHM_MAP.put(Algo.SHA384WITHRSAANDMGF1, DigestAlgo.SHA384);
        DIGEST_ALGORITHM_MAP.put(Algo.SHA512WITHRSAANDMGF1, DigestAlgo.SHA512);
        DIGEST_ALGORITHM_MAP.put(Algo.MD5WITHRSAANDMGF1, DigestAlgo.MD5);
        DIGEST_ALGORITHM_MAP.put(Algo.ECDSA, DigestAlgo.SHA1);
        DIGEST_ALGORITHM_MAP.put(Algo.NONEWITHECDSA, DigestAlgo.NONE);
        DIGEST_ALGORITHM_MAP.put(Algo.SHA1WITHECDSA, DigestAlgo.SHA1);
        DIGEST_ALGORITHM_MAP.put(Algo.SHA224WITHECDSA, DigestAlgo.SHA224);
        DIGEST_ALGORITHM_MAP.put(Algo.SHA256WITHECDSA, DigestAlgo.SHA256);
        DIGEST_ALGORITHM_MAP.put(Algo.SHA384WITHECDSA, DigestAlgo.SHA384);
        DIGEST_ALGORITHM_MAP.put(Algo.SHA512WITHECDSA, DigestAlgo.SHA512);
        DIGEST_ALGORITHM_MAP.put(Algo.MD5WITHECDSA, DigestAlgo.MD5);
        DIGEST_LENGTH_MAP.put(DigestAlgo.NONE, 0);
        DIGEST_LENGTH_MAP.put(DigestAlgo.SHA1, 20);
        DIGEST_LENGTH_MAP.put(DigestAlgo.SHA224, 28);
        DIGEST_LENGTH_MAP.put(DigestAlgo.SHA256, 32);
        DIGEST_LENGTH_MAP.put(DigestAlgo.SHA384, 48);
        DIGEST_LENGTH_MAP.put(DigestAlgo.SHA512, 64);
        DIGEST_LENGTH_MAP.put(DigestAlgo.MD5, 16);
    }

    public static final class DerEncoder {
        // Writes a DER length field at pos and returns the position after it.
        private static int copyLenToDER(byte[] dst, int pos, int len) {
            if (len < 127) {
                dst[pos] = (byte) len;
                return pos + 1;
            }
            // octets counts the header byte as well. The header therefore becomes 0x80 plus the
            // number of length bytes, which are filled backwards from endPos-1, least significant
            // first. For len 300: octets is 3, the header is 0x82, and 0x01 0x2C follow.
            int octets = getLenDER(len) - len;
            dst[pos] = (byte) (octets + 127);
            int endPos = pos + octets;
            int nextPos = endPos - 1;
            do {
                dst[nextPos] = (byte) len;
                len /= 256;
                nextPos--;
            } while (nextPos > pos);
            return endPos;
        }

        // Converts a raw r||s signature into a DER SEQUENCE of two INTEGERs.
        public static byte[] encodeSignature(byte[] signature) {
            // The input is split into equal halves, r first and then s.
            int rsLen = signature.length / 2;
            byte[] temp = new byte[rsLen];
            System.arraycopy(signature, 0, temp, 0, rsLen);
            // Signum 1 reads each half as unsigned. toByteArray then drops leading zeros and adds
            // a 0x00 byte when the top bit is set, which keeps the INTEGER positive.
            BigInteger r = new BigInteger(1, temp);
            System.arraycopy(signature, rsLen, temp, 0, rsLen);
            BigInteger s = new BigInteger(1, temp);
            byte[] rDER = r.toByteArray();
            byte[] sDER = s.toByteArray();
            // Each getLenDER term already includes its length field. The 2 adds the two INTEGER
            // tag bytes.
            int seqLen = getLenDER(rDER.length) + 2 + getLenDER(sDER.length);
            // A P-256 example: r is 33 bytes with a 0x00 pad and s is 32 bytes. Then seqLen = 34 +
            // 2 + 33 = 69, and rv has 71 bytes starting 30 45 02 21.
            byte[] rv = new byte[getLenDER(seqLen) + 1];
            // 48 is the SEQUENCE tag and 2 below is the INTEGER tag.
            rv[0] = 48;
            int pos = copyLenToDER(rv, 1, seqLen);
            rv[pos] = 2;
            pos = copyLenToDER(rv, pos + 1, rDER.length);
            System.arraycopy(rDER, 0, rv, pos, rDER.length);
            pos += rDER.length;
            rv[pos] = 2;
            System.arraycopy(sDER, 0, rv, copyLenToDER(rv, pos + 1, sDER.length), sDER.length);
            return rv;
        }

        // Size of a DER length field plus the content it describes.
        private static int getLenDER(int len) {
            // Lengths up to 127 take one byte. Larger lengths add one byte per base-256 digit: len
            // 32 gives 33, len 200 gives 202, len 300 gives 303.
            int derLen = len + 1;
            if (len > 127) {
                do {
                    derLen++;
                    len /= 256;
                } while (len > 0);
            }
            return derLen;
        }

        private DerEncoder() {
        }
    }

    public SkbSignatureSpi(String algorithm) {
        SkbIntegrity.selfIntegrityChecking();
        // Locale.ROOT keeps upper-casing independent of the default locale. Names outside Algo
        // throw IllegalArgumentException.
        this.algorithm = Algo.valueOf(algorithm.toUpperCase(Locale.ROOT));
        this.digestAlgorithm = DIGEST_ALGORITHM_MAP.get(this.algorithm);
    }

    @Override
    public Object engineGetParameter(String param) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
        // Only SkbPrivateKey is accepted, because its secure data is handed to the engine
        // transform.
        if (!(privateKey instanceof SkbPrivateKey)) {
            throw new InvalidKeyException("Unsupported private key class: " + privateKey.getClass());
        }
        SkbPrivateKey key = (SkbPrivateKey) privateKey;
        SignTransformParametersEx params = new SignTransformParametersEx(SKB_ALGORITHM_MAP.get(this.algorithm), key.getSecureData(), null);
        if (RSA_PSS_ALGS.contains(this.algorithm)) {
            // For PSS the digest length is used here, so SHA256WITHRSAANDMGF1 gives 32. The plain
            // RSA algorithms get no extension at all.
            params.setExtension(new RsaPssParameters(DIGEST_LENGTH_MAP.get(this.digestAlgorithm), null));
        } else if (EC_ALGS.contains(this.algorithm)) {
            // Parameters stored by engineSetParameter take precedence over the size derived from
            // the key.
            EccParameters ecParams = this.ecParams;
            if (ecParams == null) {
                // getSize() is multiplied by 8, so a key reporting 32 gives 256 bits. Zero leaves
                // no way to pick a curve.
                int sizeBits = key.getSize() * 8;
                if (sizeBits == 0) {
                    throw new InvalidKeyException("Failed to init signature: EC parameters not set");
                }
                // P-521 keys occupy 66 bytes
                if (sizeBits == 528) {
                    sizeBits = 521;
                }
                ecParams = new SkbEcParameterSpec(sizeBits).getEccParameters();
            }
            params.setExtension(ecParams);
        }
        try {
            this.transform = Engine.createTransform(Transform.TransformType.SKB_TRANSFORM_TYPE_SIGN, params);
        } catch (Exception exception) {
            // Engine failure here becomes an unchecked RuntimeException, not InvalidKeyException.
            throw new RuntimeException("Failed to init signature", exception);
        }
    }

    @Override
    public void engineInitVerify(PublicKey publicKey) {
        throw new UnsupportedOperationException("Verification not supported");
    }

    @Override
    public void engineSetParameter(String param, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void engineSetParameter(AlgorithmParameterSpec params) throws InvalidAlgorithmParameterException {
        // Only EC algorithms accept parameters, and only as SkbEcParameterSpec. A transform that
        // already exists is not changed.
        if (EC_ALGS.contains(this.algorithm) && (params instanceof SkbEcParameterSpec)) {
            this.ecParams = ((SkbEcParameterSpec) params).getEccParameters();
            return;
        }
        throw new InvalidAlgorithmParameterException("Parameters not supported for algorithm: " + this.algorithm);
    }

    @Override
    public byte[] engineSign() throws SignatureException {
        try {
            // The first call, with null, is used only for its returned length, which sizes the
            // buffer filled by the second call.
            int sigLen = this.transform.getOutput(null);
            byte[] rv = new byte[sigLen];
            this.transform.getOutput(rv);
            if (EC_ALGS.contains(this.algorithm)) {
                // The raw r||s output is converted to a DER SEQUENCE, while RSA output is returned
                // unchanged.
                return DerEncoder.encodeSignature(rv);
            }
            return rv;
        } catch (Exception exception) {
            throw new SignatureException("Failed to sign data", exception);
        }
    }

    @Override
    public void engineUpdate(byte b) throws SignatureException {
        try {
            // A single byte is wrapped in a one-element array for the transform.
            this.transform.addBytes(new byte[]{b});
        } catch (Exception exception) {
            throw new SignatureException(exception);
        }
    }

    @Override
    public void engineUpdate(byte[] data, int off, int len) throws SignatureException {
        try {
            this.transform.addBytes(data, off, len);
        } catch (Exception exception) {
            throw new SignatureException(exception);
        }
    }

    @Override
    public boolean engineVerify(byte[] signatureBytes) {
        throw new UnsupportedOperationException("Verification not supported");
    }
}

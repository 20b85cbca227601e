package com.selrifen.skb.provider;

import java.security.Provider;
import java.util.Locale;

// The SKB security provider: register with Security.addProvider(new SkbProvider()) and ask for its services by the name "SKB".
public final class SkbProvider extends Provider {
    private static final long serialVersionUID = 1L;

    public static final String NAME = "SKB";

    private static final String[] SECRET_KEY_ALGORITHMS = {
            "AES", "DES", "DESede", "HmacSHA1", "HmacSHA224", "HmacSHA256", "HmacSHA384", "HmacSHA512", "HmacMD5"
    };

    @SuppressWarnings("deprecation")
    public SkbProvider() {
        super(NAME, 1.0, "SKB provider: digests, keys and signatures through the SKB engine");
        add("MessageDigest", SkbMessageDigestSpi.class, "SHA-1", "SHA-224", "SHA-256", "SHA-384", "SHA-512", "MD5");
        add("KeyGenerator", SkbKeyGeneratorSpi.class, SECRET_KEY_ALGORITHMS);
        add("SecretKeyFactory", SkbSecretKeyFactorySpi.class, SECRET_KEY_ALGORITHMS);
        add("KeyFactory", SkbKeyFactorySpi.class, "RSA", "EC");
        add("KeyPairGenerator", SkbKeyPairGeneratorSpi.class, "EC", "ECDH", "DH");
        add("Signature", SkbSignatureSpiWrapper.class,
                "NONEwithRSA", "SHA1withRSA", "SHA224withRSA", "SHA256withRSA", "SHA384withRSA", "SHA512withRSA", "MD5withRSA",
                "SHA1withRSAandMGF1", "SHA224withRSAandMGF1", "SHA256withRSAandMGF1", "SHA384withRSAandMGF1",
                "SHA512withRSAandMGF1", "MD5withRSAandMGF1",
                "ECDSA", "NONEwithECDSA", "SHA1withECDSA", "SHA224withECDSA", "SHA256withECDSA", "SHA384withECDSA",
                "SHA512withECDSA", "MD5withECDSA");
    }

    private void add(String type, Class<?> spiClass, String... algorithms) {
        for (String algorithm : algorithms) {
            putService(new SkbService(this, type, algorithm, spiClass.getName()));
        }
    }

    // The SPIs take the algorithm name in their constructor, so each service builds its own.
    private static final class SkbService extends Service {
        SkbService(Provider provider, String type, String algorithm, String className) {
            super(provider, type, algorithm, className, null, null);
        }

        @Override
        public Object newInstance(Object constructorParameter) {
            String algorithm = getAlgorithm();
            switch (getType()) {
                case "MessageDigest":
                    return new SkbMessageDigestSpi(algorithm);
                case "KeyGenerator":
                    // its algorithm names are the upper-case HMAC names
                    return new SkbKeyGeneratorSpi(algorithm.startsWith("Hmac") ? algorithm.toUpperCase(Locale.ROOT) : algorithm);
                case "SecretKeyFactory":
                    return new SkbSecretKeyFactorySpi(algorithm);
                case "KeyFactory":
                    return new SkbKeyFactorySpi(algorithm);
                case "KeyPairGenerator":
                    return new SkbKeyPairGeneratorSpi(algorithm);
                default:
                    return new SkbSignatureSpiWrapper(algorithm);
            }
        }
    }
}

package com.selrifen.skb.provider;

import java.security.CodeSource;
import java.util.Objects;

// Checks that every class of the provider is present and was loaded from the same code source (location and
// signers) as this one, so that no provider class is missing or shadowed by one from elsewhere on the class path.
final class SkbIntegrity {
    private static final String[] PROVIDER_CLASSES = {
            "SkbProvider", "SkbKey", "SkbPublicKey", "SkbEncodedPublicKey", "SkbEcPublicKey", "SkbSecureKey", "SkbSecretKey",
            "SkbPrivateKey", "SkbEcdhPrivateKey", "SkbDhPrivateKey", "SkbExportedKeySpec", "SkbEcPublicKeySpec",
            "SkbEcParameterSpec", "SkbDhParameterSpec", "SkbKeyStoreCipher", "SkbKeyStoreEntry", "Helpers",
            "SkbKeyFactorySpi", "SkbKeyGeneratorSpi", "SkbKeyPairGeneratorSpi", "SkbMessageDigestSpi",
            "SkbSecretKeyFactorySpi", "SkbSignatureSpi", "SkbSignatureSpiWrapper"
    };

    private static volatile boolean verified;

    private SkbIntegrity() {
    }

    static void selfIntegrityChecking() {
        if (verified) {
            return;
        }
        CodeSource own = SkbIntegrity.class.getProtectionDomain().getCodeSource();
        for (String name : PROVIDER_CLASSES) {
            Class<?> providerClass;
            try {
                providerClass = Class.forName(SkbIntegrity.class.getPackage().getName() + "." + name, false, SkbIntegrity.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new SecurityException("SKB provider class missing: " + name, e);
            }
            if (!Objects.equals(own, providerClass.getProtectionDomain().getCodeSource())) {
                throw new SecurityException("SKB provider class " + name + " was not loaded from the provider's own code source");
            }
        }
        verified = true;
    }
}

/*
 * Abstract base for this provider's public keys. It adds a way to get an equivalent X.509-encoded
 * key from another installed provider.
 */
package com.selrifen.skb.provider;

import java.security.KeyFactory;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.X509EncodedKeySpec;

abstract class SkbPublicKey extends SkbKey implements PublicKey {
    private static final long serialVersionUID = 1L;

    public SkbPublicKey(String algorithm) {
        super(algorithm);
    }

    /**
     * Tries each installed provider in preference order by translating this key with that
     * provider's KeyFactory. The first translation that reports X.509 format is re-parsed from its
     * encoding and returned. Providers that lack the algorithm or fail are skipped; if none
     * succeeds, this key itself is returned.
     */
    public PublicKey tryGetInX509Format() {
        for (Provider prov : Security.getProviders()) {
            try {
                KeyFactory keyFact = KeyFactory.getInstance(this.getAlgorithm(), prov);
                PublicKey otherKey = (PublicKey) keyFact.translateKey(this);
                if (otherKey.getFormat().equals("X.509")) {
                    return keyFact.generatePublic(new X509EncodedKeySpec(otherKey.getEncoded()));
                }
            }
            catch (Exception e) {
                // continue
            }
        }
        return this;
    }
}

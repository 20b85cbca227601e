package com.selrifen.skb.provider;

import java.security.Key;

abstract class SkbKey implements Key {
    private static final long serialVersionUID = 1L;

    private final String algorithm;

    SkbKey(String algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public String getAlgorithm() {
        return algorithm;
    }
}

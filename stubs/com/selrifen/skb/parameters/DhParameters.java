// Stand-in for the SKB engine's DH parameters: prime and generator of a Diffie-Hellman private key to generate.
package com.selrifen.skb.parameters;

import java.math.BigInteger;

public final class DhParameters {
    private final BigInteger p;
    private final BigInteger g;

    public DhParameters(BigInteger p, BigInteger g) {
        this.p = p;
        this.g = g;
    }

    public BigInteger getP() {
        return p;
    }

    public BigInteger getG() {
        return g;
    }
}

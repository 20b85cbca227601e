package com.selrifen.skb.provider;

import java.math.BigInteger;

import javax.crypto.spec.DHParameterSpec;

// Diffie-Hellman group (prime p, generator g) for the SKB DH key pair generator.
public final class SkbDhParameterSpec extends DHParameterSpec {
    public SkbDhParameterSpec(BigInteger p, BigInteger g) {
        super(p, g);
    }
}

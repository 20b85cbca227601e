/*
 * Exposes SkbSignatureSpi as a java.security.Signature by subclassing Signature and forwarding
 * each overridden engine method to one SkbSignatureSpi instance. The public methods of Signature,
 * such as initSign, update and sign, call these engine methods, and results and exceptions pass
 * through unchanged.
 */
package com.selrifen.skb.provider;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.AlgorithmParameterSpec;

final class SkbSignatureSpiWrapper extends Signature {
    /**
     * The field is public, so code that reaches the delegate directly shares its transform and
     * parameter state with this wrapper.
     */
    public final SkbSignatureSpi skbSignatureSpi;

    public SkbSignatureSpiWrapper(String algorithm) {
        // Signature keeps the name as passed, while the delegate upper-cases it. An unknown name
        // throws IllegalArgumentException from this constructor.
        super(algorithm);
        this.skbSignatureSpi = new SkbSignatureSpi(algorithm);
    }

    @Override
    public Object engineGetParameter(String param) {
        return this.skbSignatureSpi.engineGetParameter(param);
    }

    @Override
    public void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
        this.skbSignatureSpi.engineInitSign(privateKey);
    }

    @Override
    public void engineInitVerify(PublicKey publicKey) {
        // Like engineVerify, this always throws UnsupportedOperationException from the delegate.
        this.skbSignatureSpi.engineInitVerify(publicKey);
    }

    @Override
    public void engineSetParameter(String param, Object value) {
        this.skbSignatureSpi.engineSetParameter(param, value);
    }

    @Override
    public void engineSetParameter(AlgorithmParameterSpec params) throws InvalidAlgorithmParameterException {
        this.skbSignatureSpi.engineSetParameter(params);
    }

    @Override
    public byte[] engineSign() throws SignatureException {
        // Succeeds only after engineInitSign has created the delegate's transform.
        return this.skbSignatureSpi.engineSign();
    }

    @Override
    public void engineUpdate(byte b) throws SignatureException {
        this.skbSignatureSpi.engineUpdate(b);
    }

    @Override
    public void engineUpdate(byte[] data, int off, int len) throws SignatureException {
        this.skbSignatureSpi.engineUpdate(data, off, len);
    }

    @Override
    public boolean engineVerify(byte[] signatureBytes) {
        return this.skbSignatureSpi.engineVerify(signatureBytes);
    }
}

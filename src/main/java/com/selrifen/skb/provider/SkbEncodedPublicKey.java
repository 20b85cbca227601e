package com.selrifen.skb.provider;

// A public key handed out in its X.509 encoding, which the JDK's providers read (DH keys; EC keys are SkbEcPublicKey).
class SkbEncodedPublicKey extends SkbPublicKey {
    private static final long serialVersionUID = 1L;

    private final byte[] encoded;

    SkbEncodedPublicKey(String algorithm, byte[] encoded) {
        super(algorithm);
        this.encoded = encoded;
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    @Override
    public byte[] getEncoded() {
        return encoded.clone();
    }
}

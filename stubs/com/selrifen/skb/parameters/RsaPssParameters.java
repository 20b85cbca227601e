// Stand-in for the SKB engine's RsaPssParameters: the salt length of an RSA-PSS signature; a null salt means a random one.
package com.selrifen.skb.parameters;

public final class RsaPssParameters {
    private final int saltLength;
    private final byte[] salt;

    public RsaPssParameters(int saltLength, byte[] salt) {
        this.saltLength = saltLength;
        this.salt = salt;
    }

    public int getSaltLength() {
        return saltLength;
    }

    public byte[] getSalt() {
        return salt;
    }
}

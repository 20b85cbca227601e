// Stand-in for the SKB engine's RawBytesParameters: how many random bytes Engine.generateSecureData draws.
package com.selrifen.skb.parameters;

public final class RawBytesParameters {
    private int byteCount;

    public RawBytesParameters(int byteCount) {
        this.byteCount = byteCount;
    }

    public int getByteCount() {
        return byteCount;
    }

    public void setByteCount(int byteCount) {
        this.byteCount = byteCount;
    }
}

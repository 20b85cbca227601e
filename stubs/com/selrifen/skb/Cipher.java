// Stand-in for the SKB engine's Cipher: only the algorithm the provider names when it imports plain (unwrapped) data.
package com.selrifen.skb;

public final class Cipher {
    public enum CipherAlgorithm {
        SKB_CIPHER_ALGORITHM_NULL
    }

    private Cipher() {
    }
}

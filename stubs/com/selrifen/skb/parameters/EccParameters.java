// Stand-in for the SKB engine's EccParameters: the named curve of an ECC key, as the JDK's providers know it.
package com.selrifen.skb.parameters;

public final class EccParameters {
    public enum Curve {
        SKB_ECC_CURVE_NIST_P256(256, "secp256r1"),
        SKB_ECC_CURVE_NIST_P384(384, "secp384r1"),
        SKB_ECC_CURVE_NIST_P521(521, "secp521r1");

        private final int bits;
        private final String name;

        Curve(int bits, String name) {
            this.bits = bits;
            this.name = name;
        }

        public int getBits() {
            return bits;
        }

        public String getName() {
            return name;
        }
    }

    private final Curve curve;

    public EccParameters(Curve curve) {
        this.curve = curve;
    }

    public Curve getCurve() {
        return curve;
    }
}

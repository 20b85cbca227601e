// Stand-in for the SKB engine's SecureData: key material held by the engine (random bytes, or an RSA, EC or DH
// private key kept as a JDK key). It never hands out its plain value, only its size, its public key and a sealed export.
package com.selrifen.skb;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.ECKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.RSAKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.KeySpec;

import javax.crypto.interfaces.DHKey;
import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPublicKeySpec;

public final class SecureData {
    public enum DataType {
        SKB_DATA_TYPE_BYTES(null),
        SKB_DATA_TYPE_RSA_PRIVATE_KEY("RSA"),
        SKB_DATA_TYPE_ECC_PRIVATE_KEY("EC"),
        SKB_DATA_TYPE_DH_PRIVATE_KEY("DH");

        final String keyAlgorithm;

        DataType(String keyAlgorithm) {
            this.keyAlgorithm = keyAlgorithm;
        }
    }

    public enum DataFormat {
        SKB_DATA_FORMAT_RAW,
        SKB_DATA_FORMAT_PKCS8,
        SKB_DATA_FORMAT_ECC_BINARY
    }

    private final DataType type;
    private final byte[] bytes;
    final PrivateKey key;

    SecureData(DataType type, byte[] bytes, PrivateKey key) {
        this.type = type;
        this.bytes = bytes;
        this.key = key;
    }

    // Size in bytes: of the data, the RSA modulus, the EC field or the DH prime.
    public int getSize() {
        if (key instanceof RSAKey) {
            return (((RSAKey) key).getModulus().bitLength() + 7) / 8;
        }
        if (key instanceof ECKey) {
            return (((ECKey) key).getParams().getCurve().getField().getFieldSize() + 7) / 8;
        }
        if (key instanceof DHKey) {
            return (((DHKey) key).getParams().getP().bitLength() + 7) / 8;
        }
        return bytes.length;
    }

    // X.509 encoding of the public key that belongs to this EC or DH private key.
    public byte[] getPublicKey() throws GeneralSecurityException {
        KeySpec spec;
        if (key instanceof ECPrivateKey) {
            ECParameterSpec params = ((ECPrivateKey) key).getParams();
            spec = new ECPublicKeySpec(multiply(params, ((ECPrivateKey) key).getS()), params);
        } else if (key instanceof DHPrivateKey) {
            DHParameterSpec params = ((DHPrivateKey) key).getParams();
            spec = new DHPublicKeySpec(params.getG().modPow(((DHPrivateKey) key).getX(), params.getP()), params.getP(), params.getG());
        } else {
            throw new InvalidKeyException("No public key for " + type);
        }
        return KeyFactory.getInstance(key.getAlgorithm(), Engine.jdk("KeyFactory", key.getAlgorithm())).generatePublic(spec).getEncoded();
    }

    public byte[] export() throws GeneralSecurityException {
        return Engine.export(type, key == null ? bytes : key.getEncoded());
    }

    // k times the curve's generator, double-and-add in affine coordinates.
    private static ECPoint multiply(ECParameterSpec params, BigInteger k) {
        BigInteger p = ((ECFieldFp) params.getCurve().getField()).getP();
        BigInteger a = params.getCurve().getA();
        ECPoint result = ECPoint.POINT_INFINITY;
        for (int i = k.bitLength() - 1; i >= 0; i--) {
            result = add(result, result, p, a);
            if (k.testBit(i)) {
                result = add(result, params.getGenerator(), p, a);
            }
        }
        return result;
    }

    private static ECPoint add(ECPoint s, ECPoint t, BigInteger p, BigInteger a) {
        if (s.equals(ECPoint.POINT_INFINITY)) {
            return t;
        }
        if (t.equals(ECPoint.POINT_INFINITY)) {
            return s;
        }
        BigInteger x1 = s.getAffineX(), y1 = s.getAffineY(), x2 = t.getAffineX(), y2 = t.getAffineY();
        BigInteger slope;
        if (x1.equals(x2)) {
            if (!y1.equals(y2) || y1.signum() == 0) {
                return ECPoint.POINT_INFINITY;
            }
            slope = x1.pow(2).multiply(BigInteger.valueOf(3)).add(a).multiply(y1.shiftLeft(1).modInverse(p)).mod(p);
        } else {
            slope = y2.subtract(y1).multiply(x2.subtract(x1).modInverse(p)).mod(p);
        }
        BigInteger x3 = slope.pow(2).subtract(x1).subtract(x2).mod(p);
        return new ECPoint(x3, slope.multiply(x1.subtract(x3)).subtract(y1).mod(p));
    }
}

/*
 * Generates EC, ECDH or DH key pairs, with the algorithm fixed at construction. The curve or group
 * parameters must be supplied by an initialize call before generateKeyPair. For EC, the engine
 * generates the private key from the curve's EccParameters, and the public key is derived through
 * SkbEcPublicKeySpec. For ECDH and DH, generation is delegated to SkbEcdhPrivateKey and
 * SkbDhPrivateKey, which also supply the public half. Any failure surfaces as a RuntimeException.
 */
package com.selrifen.skb.provider;

import com.selrifen.skb.Engine;
import com.selrifen.skb.SecureData;
import com.selrifen.skb.parameters.EccParameters;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGeneratorSpi;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

final class SkbKeyPairGeneratorSpi extends KeyPairGeneratorSpi {

    public enum Algo {
        EC,
        ECDH,
        DH;
    };

    private final Algo algorithm;
    /**
     * Both specs are null until initialize runs. EC and ECDH read ecParamSpec, and DH reads
     * dhParamSpec.
     */
    private SkbEcParameterSpec         ecParamSpec;
    private SkbDhParameterSpec         dhParamSpec;

    public SkbKeyPairGeneratorSpi(String algorithmName) {
        SkbIntegrity.selfIntegrityChecking();

        this.algorithm = Algo.valueOf(algorithmName.toUpperCase());
        this.ecParamSpec = null;
        this.dhParamSpec = null;
    }

    @Override
    public KeyPair generateKeyPair() {
        // If initialize was never called, the null spec fails inside this try block and comes out
        // as "Failed to generate key pair".
        try {
            String algorithmName = this.algorithm.toString();

            if(this.algorithm == Algo.EC) {
                EccParameters parameters = this.ecParamSpec.getEccParameters();
                SecureData secureData = Engine.generateSecureData(SecureData.DataType.SKB_DATA_TYPE_ECC_PRIVATE_KEY, parameters);

                SkbPrivateKey privateKey = new SkbPrivateKey(algorithmName, secureData);
                // The public key is computed from the freshly generated private key and the same
                // curve spec.
                SkbEcPublicKeySpec publicKeySpec = new SkbEcPublicKeySpec(algorithmName, this.ecParamSpec, privateKey);
                PublicKey publicKey = publicKeySpec.getPublicKey();

                return new KeyPair(publicKey, privateKey);
            }
            else if(this.algorithm == Algo.ECDH){
                SkbEcdhPrivateKey privateKey = new SkbEcdhPrivateKey(algorithmName, this.ecParamSpec);
                PublicKey publicKey = privateKey.getPublicKey();

                return new KeyPair(publicKey, privateKey);
            }
            else if (this.algorithm == Algo.DH){
                SkbDhPrivateKey privateKey = new SkbDhPrivateKey(algorithmName, this.dhParamSpec);
                PublicKey publicKey = privateKey.getPublicKey();

                return new KeyPair(publicKey, privateKey);
            }
            else {
                throw new RuntimeException("Operation not supported for algorithm: " + algorithmName);
            }
        }
        catch(Exception e) {
            throw new RuntimeException("Failed to generate key pair", e);
        }
    }

    @Override
    public void initialize(int keySize, SecureRandom random) {
        // A bit size is turned into a curve spec by SkbEcParameterSpec. DH cannot be sized this
        // way and needs an SkbDhParameterSpec instead.
        if (this.algorithm == Algo.EC || this.algorithm == Algo.ECDH) {
            this.ecParamSpec = new SkbEcParameterSpec(keySize);
        } else {
            throw new RuntimeException("Operation not supported for algorithm: " + this.algorithm.toString());
        }
    }

    @Override
    public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
        // The spec is stored whatever this generator's algorithm is; for example, a DH spec given
        // to an EC generator is kept but never read.
        if(params instanceof SkbDhParameterSpec) {
            this.dhParamSpec = (SkbDhParameterSpec)params;
            return;
        }
        if(params instanceof SkbEcParameterSpec) {
            this.ecParamSpec = (SkbEcParameterSpec)params;
            return;
        }

        throw new InvalidAlgorithmParameterException("Operation not supported for algorithm parameter class: " + params.getClass());
    }

}

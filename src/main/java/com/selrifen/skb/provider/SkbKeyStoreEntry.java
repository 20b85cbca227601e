/*
 * Represents one key-store entry in memory and in serialized form: a secret key, a private key
 * with its certificate chain, or a certificate on its own. Keys are held only as exported bytes
 * encrypted under the entry password by SkbKeyStoreCipher, and getKey decrypts them back into
 * SkbSecretKey or SkbPrivateKey. toStream and the stream constructor share one layout: a type
 * byte, the alias, and the creation time in milliseconds. Key entries then add the algorithm and
 * the encrypted key. Private-key and certificate entries then add the certificate-path type and
 * its encoding.
 */
package com.selrifen.skb.provider;

import com.selrifen.skb.provider.Helpers.SkbInputStream;
import com.selrifen.skb.provider.Helpers.SkbOutputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.cert.CertPath;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;

class SkbKeyStoreEntry {

    /**
     * These values are written as the first byte of each serialized entry, so changing them breaks
     * reading existing stores.
     */
    private final int SECRET_KEY_ENTRY = 1;
    private final int PRIVATE_KEY_ENTRY = 2;
    private final int CERT_ENTRY = 3;

    private final int type;
    public final String alias;
    public final Date creationDate;

    private final String algorithm;
    private final byte[] encExportedKey;

    private CertPath certPath;

    /**
     * Fields must be read in exactly the order toStream writes them. An unknown type byte aborts
     * with IOException.
     */
    public SkbKeyStoreEntry(SkbInputStream inputStream) throws IOException, CertificateException {
        this.type = inputStream.readByte();
        this.alias = inputStream.readString();
        this.creationDate = new Date(inputStream.readLong());
        if (this.type == SECRET_KEY_ENTRY) {
            this.algorithm = inputStream.readString();
            this.encExportedKey = inputStream.readBytes();
            this.certPath = null;
        }
        else if (this.type == PRIVATE_KEY_ENTRY) {
            this.algorithm = inputStream.readString();
            this.encExportedKey = inputStream.readBytes();
            this.certPath = readCertPath(inputStream);
        }
        else if (this.type == CERT_ENTRY) {
            this.algorithm = null;
            this.encExportedKey = null;
            this.certPath = readCertPath(inputStream);

        }
        else {
            throw new IOException();
        }
    }

    /**
     * A key from another provider is first converted through this provider's SecretKeyFactory or
     * KeyFactory for the key's algorithm. Anything that does not end up as SkbSecretKey or
     * SkbPrivateKey is rejected, and every failure becomes a KeyStoreException.
     */
    public SkbKeyStoreEntry(String alias, Key key, char[] keyPassword, Certificate[] chain) throws KeyStoreException {
        this.alias = alias;
        this.creationDate = new Date();
        this.algorithm = key.getAlgorithm();
        try {
            if (!(key instanceof SkbKey)) {
                if (key instanceof SecretKey) {
                    SecretKeyFactory skf = SecretKeyFactory.getInstance(algorithm, new SkbProvider());
                    key = skf.translateKey((SecretKey) key);
                }
                if (key instanceof PrivateKey) {
                    KeyFactory kf = KeyFactory.getInstance(algorithm, new SkbProvider());
                    key = kf.translateKey((PrivateKey) key);
                }
            }
            if (key instanceof SkbSecretKey) {
                this.type = SECRET_KEY_ENTRY;
                this.certPath = null;
            }
            else if (key instanceof SkbPrivateKey){
                this.type = PRIVATE_KEY_ENTRY;
                // A private-key entry requires a non-null chain; updateCertPath throws otherwise.
                this.updateCertPath(chain);
            }
            else {
                throw new KeyStoreException("Unsupported key type: " + key.getClass());
            }
            // Only this password-encrypted export is kept; the key object itself is not stored.
            this.encExportedKey = SkbKeyStoreCipher.encryptArray(((SkbSecureKey) key).exportKey(), keyPassword);
        } catch(Exception e) {
            throw new KeyStoreException(e);
        }
    }

    public SkbKeyStoreEntry(String alias, Certificate[] chain) throws KeyStoreException {
        this.alias = alias;
        this.creationDate = new Date();
        this.algorithm = null;
        this.encExportedKey = null;
        this.type = CERT_ENTRY;
        this.updateCertPath(chain);
    }

    private static CertPath readCertPath(SkbInputStream is) throws IOException, CertificateException {
        String certType = is.readString();
        byte[] certData = is.readBytes();
        // The stored type string selects the CertificateFactory, which parses the path from its
        // default encoding, the same form toStream writes with getEncoded.
        return CertificateFactory.getInstance(certType).generateCertPath(new ByteArrayInputStream(certData));
    }

    public Certificate[] getCertificateChain() {
        if (this.certPath != null) {
            List<? extends Certificate> certList = this.certPath.getCertificates();
            return certList.toArray(new Certificate[certList.size()]);
        } else {
            return null;
        }
    }

    /**
     * Certificate entries return null. A wrong password surfaces as whatever decryptArray throws.
     */
    public Key getKey(char[] keyPassword) throws Exception {
        if (this.type == SECRET_KEY_ENTRY) {
            return new SkbSecretKey(algorithm, SkbKeyStoreCipher.decryptArray(this.encExportedKey, keyPassword));
        }
        else if (this.type == PRIVATE_KEY_ENTRY) {
            return new SkbPrivateKey(algorithm, SkbKeyStoreCipher.decryptArray(this.encExportedKey, keyPassword));
        }
        else {
            return null;
        }
    }

    public boolean isCert() {
        return this.type == CERT_ENTRY;
    }

    public void toStream(SkbOutputStream outputStream) throws IOException, CertificateEncodingException {
        outputStream.writeByte(this.type);
        outputStream.writeString(this.alias);
        outputStream.writeLong(this.creationDate.getTime());
        if (this.type == SECRET_KEY_ENTRY || this.type == PRIVATE_KEY_ENTRY) {
            outputStream.writeString(this.algorithm);
            outputStream.writeBytes(this.encExportedKey);
        } else if (this.type != CERT_ENTRY) {
            throw new IOException();
        }
        // Private-key and certificate entries always have a certPath, because their constructors
        // set one or fail.
        if (this.type == PRIVATE_KEY_ENTRY || this.type == CERT_ENTRY) {
            outputStream.writeString(this.certPath.getType());
            outputStream.writeBytes(this.certPath.getEncoded());
        }
    }

    /**
     * Rejects a null chain and secret-key entries. The factory type is taken from the first
     * certificate, so the whole chain must be of that type.
     */
    public void updateCertPath(Certificate[] chain) throws KeyStoreException {
        if (chain == null || this.type == SECRET_KEY_ENTRY)
        {
            throw new KeyStoreException("Invalid entry");
        }
        try {
            CertificateFactory certFactory = CertificateFactory.getInstance(chain[0].getType());
            this.certPath = certFactory.generateCertPath(Arrays.asList(chain));
        } catch(CertificateException e) {
            throw new KeyStoreException(e);
        }
    }

}

/*
 * JUnit tests of the SKB security provider through the standard JCA entry points. setUp registers
 * SkbProvider once for the class. It also takes a 2048-bit RSA key and its self-signed chain from
 * a PKCS12 store that the JDK's keytool writes to a temporary directory; tearDown removes the
 * provider by name. sign always asks the SKB provider, while verify names no provider, so SKB
 * signatures are checked by the JDK's own implementations. The tests cover digests, key
 * generation, import and export, the accepted and refused signature names, keystore entries
 * written and read back, and refusal when a provider class is loaded from another location.
 */
package com.selrifen.skb.provider;

import static org.junit.Assert.*;

import com.selrifen.skb.provider.Helpers.SkbInputStream;
import com.selrifen.skb.provider.Helpers.SkbOutputStream;

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.*;
import java.security.cert.Certificate;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.*;
import java.util.Locale;

import javax.crypto.AEADBadTagException;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.SecretKeySpec;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class SkbProviderTest {
    /**
     * The shared input of the signing and digest checks; digest-signing cases derive their input
     * from it.
     */
    private static final byte[] DATA = "signed by the SKB provider".getBytes(StandardCharsets.UTF_8);
    private static PrivateKey jdkRsaKey;
    private static Certificate[] chain;

    @BeforeClass
    public static void setUp() throws Exception {
        // addProvider appends at the lowest preference, so getInstance calls that name no provider
        // still resolve to the JDK's implementations.
        Security.addProvider(new SkbProvider());
        // an RSA key and its self-signed certificate, made by the JDK's keytool
        File store = new File(Files.createTempDirectory("skb").toFile(), "k.p12");
        // A one-day validity is enough, since the certificate is used only for its public key.
        // inheritIO sends keytool's output to the test log, and a non-zero exit fails setup.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "k",
                "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=skb", "-validity", "1", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", "password").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, "password".toCharArray());
        }
        // A JDK key object, not an SKB one; SKB's initSign refuses it until it is imported through
        // SKB's KeyFactory.
        jdkRsaKey = (PrivateKey) keyStore.getKey("k", "password".toCharArray());
        chain = keyStore.getCertificateChain("k");
    }

    @AfterClass
    public static void tearDown() {
        Security.removeProvider(SkbProvider.NAME);
    }

    @Test
    public void callerGetsDigestKeysAndASignatureTheJdkVerifies() throws Exception {
        // SKB's SHA-256 must give the same bytes as the SUN provider's.
        assertArrayEquals(MessageDigest.getInstance("SHA-256", "SUN").digest(DATA), MessageDigest.getInstance("SHA-256", "SKB").digest(DATA));
        assertEquals("AES", KeyGenerator.getInstance("AES", "SKB").generateKey().getAlgorithm());
        SecretKey imported = SecretKeyFactory.getInstance("AES", "SKB").generateSecret(new SecretKeySpec(new byte[16], "AES"));
        assertNull(imported.getEncoded()); // the value stays in the engine

        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", "SKB");
        generator.initialize(256);
        KeyPair pair = generator.generateKeyPair();
        KeyFactory factory = KeyFactory.getInstance("EC", "SKB");
        // The private key round-trips through SkbExportedKeySpec. Its public key is then derived
        // with 256-bit curve parameters, and a match with the generated encoding proves the
        // restored key is the same key.
        PrivateKey restored = factory.generatePrivate(factory.getKeySpec(pair.getPrivate(), SkbExportedKeySpec.class));
        PublicKey publicKey = factory.generatePublic(new SkbEcPublicKeySpec("EC", new SkbEcParameterSpec(256), (SkbPrivateKey) restored));
        assertArrayEquals(pair.getPublic().getEncoded(), publicKey.getEncoded());

        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(pair.getPublic());
        verifier.update(DATA);
        // Signed by SKB with the restored key, verified by the JDK with the generated public key.
        assertTrue(verifier.verify(sign("SHA256withECDSA", restored, DATA)));
        assertEquals("SunEC", verifier.getProvider().getName());
    }

    @Test
    public void signsWithEachAcceptedAlgorithm() throws Exception {
        // Imported from the PKCS#8 encoding of the JDK key, which yields a key SKB will sign with.
        PrivateKey rsa = KeyFactory.getInstance("RSA", "SKB").generatePrivate(new PKCS8EncodedKeySpec(jdkRsaKey.getEncoded()));
        PublicKey rsaPublic = chain[0].getPublicKey();
        // Each name is verified under the same name by the JDK; NONEwithRSA signs DATA as given,
        // with no digest applied.
        for (String name : new String[]{"NONEwithRSA", "SHA1withRSA", "SHA224withRSA", "SHA256withRSA", "SHA384withRSA", "SHA512withRSA", "MD5withRSA"}) {
            assertTrue(name, verify(name, null, rsaPublic, sign(name, rsa, DATA), DATA));
        }
        for (String digest : new String[]{"SHA-1", "SHA-224", "SHA-256", "SHA-384", "SHA-512"}) {
            // The salt length equals the digest length and the trailer field is 1. For example,
            // "SHA-256" becomes the SKB name "SHA256withRSAandMGF1" with a 32-byte salt, checked
            // by the JDK's RSASSA-PSS with the same parameters.
            PSSParameterSpec pss = new PSSParameterSpec(digest, "MGF1", new MGF1ParameterSpec(digest), MessageDigest.getInstance(digest).getDigestLength(), 1);
            assertTrue(digest, verify("RSASSA-PSS", pss, rsaPublic, sign(digest.replace("-", "") + "withRSAandMGF1", rsa, DATA), DATA));
        }

        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", "SunEC"); // a JDK key, imported
        generator.initialize(384);
        KeyPair pair = generator.generateKeyPair();
        ECPrivateKey jdkKey = (ECPrivateKey) pair.getPrivate();
        // A SunEC key on a 384-bit curve is imported from its private value S and its curve
        // parameters.
        PrivateKey ec = KeyFactory.getInstance("EC", "SKB").generatePrivate(new ECPrivateKeySpec(jdkKey.getS(), jdkKey.getParams()));
        for (String name : new String[]{"SHA1withECDSA", "SHA224withECDSA", "SHA256withECDSA", "SHA384withECDSA", "SHA512withECDSA"}) {
            assertTrue(name, verify(name, null, pair.getPublic(), sign(name, ec, DATA), DATA));
        }
        // SKB's plain "ECDSA" verifies as SHA1withECDSA, so it hashes with SHA-1.
        assertTrue(verify("SHA1withECDSA", null, pair.getPublic(), sign("ECDSA", ec, DATA), DATA));
        byte[] md5 = MessageDigest.getInstance("MD5").digest(DATA);
        // MD5withECDSA verifies as a raw ECDSA signature over the 16-byte MD5 digest, and
        // NONEwithECDSA signs such a digest as given.
        assertTrue(verify("NONEwithECDSA", null, pair.getPublic(), sign("MD5withECDSA", ec, DATA), md5));
        assertTrue(verify("NONEwithECDSA", null, pair.getPublic(), sign("NONEwithECDSA", ec, md5), md5));
    }

    @Test
    public void signsUnderATurkishDefaultLocale() throws Exception {
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR")); // where "i" upper-cases to a dotted capital I
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", "SKB");
            generator.initialize(256);
            KeyPair pair = generator.generateKeyPair();
            // Key generation and signing by algorithm name must still succeed under this default
            // locale.
            assertTrue(verify("SHA256withECDSA", null, pair.getPublic(), sign("SHA256withECDSA", pair.getPrivate(), DATA), DATA));
        } finally {
            // Restores the default so later tests in the same JVM see the original locale, even
            // after a failure.
            Locale.setDefault(before);
        }
    }

    @Test
    public void refusesOtherAlgorithmsVerificationAndKeysOutsideTheEngine() throws Exception {
        // Names SKB does not offer; RSASSA-PSS is among them because SKB's PSS goes by the
        // …withRSAandMGF1 names.
        for (String name : new String[]{"SHA256withDSA", "SHA3-256withRSA", "RSASSA-PSS", "SHA256withECDSAinP1363Format", "Ed25519"}) {
            assertThrows(name, NoSuchAlgorithmException.class, () -> Signature.getInstance(name, "SKB"));
        }
        Signature rsa = Signature.getInstance("SHA256withRSA", "SKB");
        // SKB signs only with its own keys, so the JDK's RSA key is refused at initSign.
        assertThrows(InvalidKeyException.class, () -> rsa.initSign(jdkRsaKey));
        // SKB does not implement verification at all, which is why the verify helper uses the JDK.
        assertThrows(UnsupportedOperationException.class, () -> rsa.initVerify(chain[0].getPublicKey()));
        // An EC parameter spec is refused by an RSA signature.
        assertThrows(InvalidAlgorithmParameterException.class, () -> rsa.setParameter(new SkbEcParameterSpec(256)));

        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", "SKB");
        generator.initialize(384);
        PrivateKey ec = generator.generateKeyPair().getPrivate();
        Signature ecdsa = Signature.getInstance("SHA256withECDSA", "SKB");
        // Curve parameters set before initSign must match the key. Here 256-bit parameters meet a
        // 384-bit key, and the InvalidAlgorithmParameterException arrives wrapped in a
        // RuntimeException.
        ecdsa.setParameter(new SkbEcParameterSpec(256)); // parameters of another curve
        assertTrue(assertThrows(RuntimeException.class, () -> ecdsa.initSign(ec)).getCause() instanceof InvalidAlgorithmParameterException);
        PrivateKey skbRsa = KeyFactory.getInstance("RSA", "SKB").generatePrivate(new PKCS8EncodedKeySpec(jdkRsaKey.getEncoded()));
        Signature onRsa = Signature.getInstance("SHA256withECDSA", "SKB");
        assertThrows(InvalidParameterException.class, () -> onRsa.initSign(skbRsa)); // no curve of 2048 bits
    }

    @Test
    public void entriesOfEachTypeReadBack() throws Exception {
        char[] password = "entry password".toCharArray();
        // One entry of each kind: a secret HMAC key made by SKB, a private key with its chain, and
        // a certificate-only entry.
        SkbKeyStoreEntry[] written = {
                new SkbKeyStoreEntry("secret", KeyGenerator.getInstance("HmacSHA256", "SKB").generateKey(), password, null),
                new SkbKeyStoreEntry("private", jdkRsaKey, password, chain), // a JDK key, moved into the engine
                new SkbKeyStoreEntry("cert", chain)};
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The try closes the stream before the bytes are taken from the buffer.
        try (SkbOutputStream out = new SkbOutputStream(bytes)) {
            for (SkbKeyStoreEntry entry : written) {
                entry.toStream(out);
            }
        }
        SkbInputStream in = new SkbInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        // Entries are read back in write order from one stream; the -1 that follows shows each
        // entry consumed exactly what it wrote.
        SkbKeyStoreEntry secret = new SkbKeyStoreEntry(in), privateEntry = new SkbKeyStoreEntry(in), cert = new SkbKeyStoreEntry(in);
        assertEquals(-1, in.read());

        assertEquals(written[0].creationDate, secret.creationDate);
        assertFalse(secret.isCert());
        assertNull(secret.getCertificateChain());
        SkbSecretKey secretKey = (SkbSecretKey) secret.getKey(password);
        // The algorithm comes back upper-cased, and the 256-bit HMAC key's secure data is 32
        // bytes.
        assertEquals("HMACSHA256", secretKey.getAlgorithm());
        assertEquals(32, secretKey.getSecureData().getSize());

        assertEquals("secret private cert", secret.alias + " " + privateEntry.alias + " " + cert.alias);
        assertArrayEquals(chain, privateEntry.getCertificateChain());
        // Restored with the entry password, the key still makes RSA signatures that the
        // certificate's public key verifies.
        PrivateKey restored = (PrivateKey) privateEntry.getKey(password);
        assertTrue(verify("SHA256withRSA", null, chain[0].getPublicKey(), sign("SHA256withRSA", restored, DATA), DATA));
        // A wrong password fails authentication of the stored key with AEADBadTagException rather
        // than yielding a different key.
        assertThrows(AEADBadTagException.class, () -> privateEntry.getKey("wrong".toCharArray()));

        assertTrue(cert.isCert());
        assertArrayEquals(chain, cert.getCertificateChain());
        // A certificate entry has a chain but no key.
        assertNull(cert.getKey(password));

        ByteArrayOutputStream unknown = new ByteArrayOutputStream();
        try (SkbOutputStream out = new SkbOutputStream(unknown)) {
            // A hand-made record whose first byte is 9, followed by a string and a long, is
            // refused with IOException.
            out.writeByte(9);
            out.writeString("x");
            out.writeLong(0);
        }
        assertThrows(IOException.class, () -> new SkbKeyStoreEntry(new SkbInputStream(new ByteArrayInputStream(unknown.toByteArray()))));
    }

    @Test
    public void integrityCheckFailsWhenAProviderClassComesFromElsewhere() throws Exception {
        // The location of the provider's own classes, used below as a class path.
        URL own = SkbProvider.class.getProtectionDomain().getCodeSource().getLocation();
        // Loaded entirely from its own location through a separate loader, the provider works
        // normally.
        assertArrayEquals(MessageDigest.getInstance("SHA-256", "SUN").digest(DATA), MessageDigest.getInstance("SHA-256", providerFrom(own)).digest(DATA));

        // The shadow directory holds a byte-identical copy of SkbSignatureSpi and is put ahead of
        // the real location on the class path.
        Path shadow = Files.createTempDirectory("skb-shadow");
        Path copy = shadow.resolve("com/selrifen/skb/provider/SkbSignatureSpi.class");
        Files.createDirectories(copy.getParent());
        try (InputStream in = SkbProvider.class.getResourceAsStream("SkbSignatureSpi.class")) {
            Files.copy(in, copy);
        }
        // That one class now loads from the shadow directory and the rest from the real location.
        // Although the bytes are identical, digest and key generator lookups throw
        // SecurityException.
        Provider tampered = providerFrom(shadow.toUri().toURL(), own);
        assertThrows(SecurityException.class, () -> MessageDigest.getInstance("SHA-256", tampered));
        assertThrows(SecurityException.class, () -> KeyGenerator.getInstance("AES", tampered));
    }

    private static Provider providerFrom(URL... classPath) throws Exception {
        // A null parent keeps the test's class loader out, so the provider's classes load only
        // from classPath. The JDK's classes, Provider included, still come from the bootstrap
        // loader, so the cast holds.
        return (Provider) new URLClassLoader(classPath, null).loadClass(SkbProvider.class.getName()).getConstructor().newInstance();
    }

    private static byte[] sign(String algorithm, PrivateKey key, byte[] data) throws GeneralSecurityException {
        Signature signature = Signature.getInstance(algorithm, "SKB");
        signature.initSign(key);
        signature.update(data);
        return signature.sign();
    }

    private static boolean verify(String algorithm, AlgorithmParameterSpec params, PublicKey key, byte[] signature, byte[] data) throws GeneralSecurityException {
        // With no provider named, the JDK picks the most preferred provider implementing the
        // algorithm; SKB, added last, comes after the JDK's own.
        Signature verifier = Signature.getInstance(algorithm);
        if (params != null) {
            // Parameters, which RSASSA-PSS needs, are set before initVerify.
            verifier.setParameter(params);
        }
        verifier.initVerify(key);
        verifier.update(data);
        return verifier.verify(signature);
    }
}

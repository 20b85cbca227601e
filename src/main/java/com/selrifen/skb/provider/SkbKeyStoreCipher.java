package com.selrifen.skb.provider;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

// Protects exported keys in the key store with the entry's password: PBKDF2-HMAC-SHA256 and AES-GCM,
// laid out as salt || iv || ciphertext+tag.
final class SkbKeyStoreCipher {
    private static final int SALT_LENGTH = 16;
    private static final int IV_LENGTH = 12;
    private static final int ITERATIONS = 10000;

    private SkbKeyStoreCipher() {
    }

    static byte[] encryptArray(byte[] data, char[] password) throws GeneralSecurityException {
        byte[] head = new byte[SALT_LENGTH + IV_LENGTH];
        new SecureRandom().nextBytes(head);
        byte[] body = cipher(Cipher.ENCRYPT_MODE, password, head).doFinal(data);
        byte[] out = Arrays.copyOf(head, head.length + body.length);
        System.arraycopy(body, 0, out, head.length, body.length);
        return out;
    }

    static byte[] decryptArray(byte[] data, char[] password) throws GeneralSecurityException {
        return cipher(Cipher.DECRYPT_MODE, password, data).doFinal(data, SALT_LENGTH + IV_LENGTH, data.length - SALT_LENGTH - IV_LENGTH);
    }

    private static Cipher cipher(int mode, char[] password, byte[] head) throws GeneralSecurityException {
        PBEKeySpec spec = new PBEKeySpec(password == null ? new char[0] : password, Arrays.copyOf(head, SALT_LENGTH), ITERATIONS, 256);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        spec.clearPassword();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, head, SALT_LENGTH, IV_LENGTH));
        return cipher;
    }
}

package com.elnolin.common;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple DES (CBC, PKCS5 padding) of a text under a password. The 24-byte key is derived from the
 * password with PBKDF2 (HMAC-SHA1, 10000 rounds) and a random 8-byte salt; the result is Base64 of
 * salt, IV and cipher text. Decrypting with another password throws: the padding check fails, or
 * what comes out is not UTF-8 text.
 */
public class Des3 {
    private static final String TRANSFORMATION = "DESede/CBC/PKCS5Padding";
    private static final int SALT_LENGTH = 8;
    private static final int IV_LENGTH = 8;
    private static final int HEADER_LENGTH = SALT_LENGTH + IV_LENGTH;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String encrypt(String password, String plainText) {
        try {
            byte[] header = new byte[HEADER_LENGTH];
            RANDOM.nextBytes(header);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, deriveKey(password, header), new IvParameterSpec(header, SALT_LENGTH, IV_LENGTH));
            byte[] body = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(header, HEADER_LENGTH + body.length);
            System.arraycopy(body, 0, out, HEADER_LENGTH, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // DESede and PBKDF2WithHmacSHA1 are part of every Android and Java platform
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String password, String cipherText) throws GeneralSecurityException, CharacterCodingException {
        byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, deriveKey(password, in), new IvParameterSpec(in, SALT_LENGTH, IV_LENGTH));
        byte[] plain = cipher.doFinal(in, HEADER_LENGTH, in.length - HEADER_LENGTH);
        return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(plain)).toString();
    }

    /** The salt is the first SALT_LENGTH bytes of {@code header}. */
    private static SecretKey deriveKey(String password, byte[] header) throws GeneralSecurityException {
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), Arrays.copyOf(header, SALT_LENGTH), 10000, 192);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        return new SecretKeySpec(key, "DESede");
    }
}

/*
 * Encrypts and decrypts byte arrays with AES under a key derived from a text passphrase. Both
 * directions rebuild the same key through generateKey, so bytes encrypted with one passphrase
 * decrypt only with that same string.
 */
package com.elnolin.common;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AES
{
    public static byte[] encrypt(byte[] toEncrypt, String key) throws Exception {
        SecretKey secretKey = generateKey(key);

        // The transformation names only the algorithm, so mode and padding are the provider's
        // defaults for "AES"; both sides must resolve to the same ones.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);

        return cipher.doFinal(toEncrypt);
    }

    public static byte[] decrypt(byte[] toDecrypt, String key) throws Exception {
        SecretKey secretKey = generateKey(key);

        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);

        return cipher.doFinal(toDecrypt);
    }

    // Derives a 128-bit AES key from the SHA-256 digest of the given string.
    private static SecretKey generateKey(String encKey)
            throws Exception
    {
        final int keySizeInBits = 128;

        // Encoding as UTF-8 makes the digest, and so the key, independent of the platform's
        // default charset.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(encKey.getBytes("UTF-8"));

        // The 32-byte SHA-256 digest is cut to its first 16 bytes.
        byte[] key = Arrays.copyOf(digest, keySizeInBits / 8);
        return new SecretKeySpec(key, "AES");
    }
}

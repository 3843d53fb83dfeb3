package com.elnolin.common;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AES
{
    public static byte[] encrypt(byte[] toEncrypt, String key) throws Exception {
        SecretKey secretKey = generateKey(key);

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

    // Derives a 128-bit AES key from a SecureRandom seeded with the given string.
    private static SecretKey generateKey(String encKey)
            throws Exception
    {
        final int keySizeInBits = 128;

        KeyGenerator keyGen = KeyGenerator.getInstance("AES");

        SecureRandom rnd = new SecureRandom();
        rnd.setSeed(encKey.getBytes("UTF-8"));

        keyGen.init(keySizeInBits, rnd);

        byte[] key = keyGen.generateKey().getEncoded();
        return new SecretKeySpec(key, "AES");
    }
}

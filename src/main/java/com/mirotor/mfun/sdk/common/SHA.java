/*
 * Hashes text with SHA-256 and returns the hex form.
 */
package com.mirotor.mfun.sdk.common;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA {

    /**
     * The SHA-256 digest of the UTF-8 text as 64 lower-case hex digits.
     */
    public static String getSHA256StrJava(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as a non-negative number, and %064x restores the leading
            // zeros BigInteger drops: a digest whose first byte is 0x00 would otherwise print at
            // most 62 digits.
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

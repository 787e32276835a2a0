/*
 * MD5-hashes two strings joined with no separator, so ("ab", "c") and ("a", "bc") give the same
 * result.
 */
package com.pelrolix.israel_free;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    /**
     * Lower-case hex MD5 of a followed by b.
     */
    public static String hashIds(String a, String b) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((a + b).getBytes(StandardCharsets.UTF_8));
            // Sign 1 reads the digest as unsigned, and %032x puts back leading zeros, so the
            // result is always 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Computes HMAC-SHA512 digests of strings with a secret key supplied as hex text. The constructor
 * decodes the key once. hash encodes the data with the platform default charset and uses a new Mac
 * on each call. Problems during hashing produce a logged null result instead of an exception; only
 * bad hex in the key throws.
 */
package com.zenleren.sdk.services.crypto.provider;

import com.zenleren.sdk.services.crypto.HashProvider;
import com.zenleren.sdk.services.crypto.HashingException;
import com.zenleren.sdk.utils.D360Logger;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSha512 implements HashProvider {

    public static final String ALGORITHM_NAME = "HmacSHA512";
    private static final String LOG_PREFIX = "HmacSha512";
    private byte[] mSecretKey;

    public HmacSha512(String secretKey) throws HashingException {
        // A null or empty key leaves mSecretKey null, so every later hash call returns null.
        if (secretKey != null) {
            if (!secretKey.isEmpty()) {
                mSecretKey = decodeHex(secretKey.toCharArray());
            }
        }
    }

    @Override
    public byte[] hash(String data) {
        // Null or empty data also gives null rather than a digest of zero bytes.
        if (mSecretKey != null && data != null && !data.isEmpty()) {
            try {
                return hmacSha512(mSecretKey, data.getBytes());
            } catch (InvalidKeyException e) {
                D360Logger.e("[" + LOG_PREFIX + "#hash()] " +
                        "Invalid secret key given. " +
                        "Message: " + e.getMessage());
            }
        }
        return null;
    }

    private byte[] hmacSha512(byte[] keyBytes, byte[] data) throws InvalidKeyException {
        try {
            SecretKeySpec key = new SecretKeySpec(keyBytes, ALGORITHM_NAME);
            Mac sha512 = Mac.getInstance(ALGORITHM_NAME);
            sha512.init(key);
            return sha512.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            D360Logger.e("[" + LOG_PREFIX +"#hmacSha512()] " +
                    "No such algorithm exception for algorithm name: " + ALGORITHM_NAME + ". " +
                    "Message: " + e.getMessage());
            return null;
        }
    }

    /**
     * Decodes a hexadecimal character array into bytes.
     * @throws HashingException on an odd length or a non-hexadecimal character
     */
    private byte[] decodeHex(char[] data) throws HashingException {
        int len = data.length;
        // Hex digits must come in pairs, so a key such as "abc" is rejected here.
        if ((len & 0x01) != 0) {
            throw new HashingException("Odd number of characters.");
        }
        byte[] out = new byte[len >> 1];
        // two characters form the hex value.
        for (int i = 0, j = 0; j < len; i++) {
            // The high nibble comes first: for "Ff", 15 << 4 = 240, then 240 | 15 = 255, stored as
            // byte -1.
            int f = toDigit(data[j], j) << 4;
            j++;
            f = f | toDigit(data[j], j);
            j++;
            out[i] = (byte) (f & 0xFF);
        }
        return out;
    }

    /**
     * Converts a hexadecimal character to its integer value.
     * @throws HashingException if the character is not hexadecimal
     */
    private int toDigit(final char ch, final int index) throws HashingException {
        // Character.digit with radix 16 accepts both upper and lower case hex letters.
        final int digit = Character.digit(ch, 16);
        if (digit == -1) {
            throw new HashingException("Illegal hexadecimal character " + ch + " at index " + index);
        }
        return digit;
    }

    @Override
    public String getAlgorithmName() {
        return ALGORITHM_NAME;
    }
}

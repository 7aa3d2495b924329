package de.meldalio.tr064communication.utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * This class contains functions to ENCRYPT, DECRYPT, SHA-512 hash, SHA-256 hash
 *
 */
public class EncryptionUtils {

    static byte[] salt = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    static byte[] _iv = new byte[]{0x14, 0x31, 0x63, 0x03, 0x05, (byte) 0x98, 0x12, 0x71, (byte) 0xf1, 0x3b, 0x55, (byte) 0xd3, 0x38, (byte) 0xac, (byte) 0xa5, (byte) 0x80};


    /**
     * creates a cipher using a PBEKeySpec
     * the KeySpec is build from the password, a salt and iterationCount
     * the Key is generated using the PBKDF2 method with SHA1 or SHA512 hashing and used for the AES-CBC algorithm
     *
     * @param key     the password the key is derived from
     * @param mode    Cipher.DECRYPT_MODE or Cipher.ENCRYPT_MODE
     * @param iv      the iv used to init the cipher, can be NULL
     * @param useSha1 true to use PBKDF2WithHmacSHA1, false to use PBKDF2WithHmacSHA512
     * @return the initialized cipher
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws InvalidAlgorithmParameterException
     */
    private static Cipher createCipher(char[] key, int mode, IvParameterSpec iv, boolean useSha1) throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException {

        // use pbkdf2 to derive the key that is used to encrypt the data from the password
        PBEKeySpec spec = new PBEKeySpec(key, salt, 13, 256);

        SecretKey secret = null;
        if (useSha1)
            secret = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec);
        else
            secret = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512").generateSecret(spec);

        // we need the derived key to create a spec for the encryption
        SecretKeySpec secretKeySpec = new SecretKeySpec(secret.getEncoded(), "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        if (iv != null)
            cipher.init(mode, secretKeySpec, iv);
        else
            cipher.init(mode, secretKeySpec);
        return cipher;
    }

    private static Cipher createCipherFromKey(byte[] inKey, int mode, IvParameterSpec iv) throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(inKey, "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        if (iv != null)
            cipher.init(mode, secretKeySpec, iv);
        else
            cipher.init(mode, secretKeySpec);
        return cipher;
    }

    /**
     * encrypts a String using a password, the result is an EncryptionResult object with the encrypted text and the iv
     * to decrypt the data we need the password and the iv
     * the encryption uses the AES algorithm in CBC mode with PKCS5 padding and a random iv
     *
     * @param key     the password to encrypt with
     * @param enc     the string that will be encrypted
     * @param useSha1 true to derive the key with PBKDF2WithHmacSHA1, false with PBKDF2WithHmacSHA512
     * @return an EncryptionResult with the result and the used iv holding the information
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws NoSuchPaddingException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     * @throws InvalidParameterSpecException
     * @throws InvalidAlgorithmParameterException
     * @throws IOException
     */
    public static EncryptionResult encrypt(char[] key, String enc, boolean useSha1) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, InvalidParameterSpecException, InvalidAlgorithmParameterException, IOException {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        Cipher cipher = createCipher(key, Cipher.ENCRYPT_MODE, ivSpec, useSha1);

        byte[] encrypted = cipher.doFinal(enc.getBytes("UTF-8"));

        EncryptionResult result = new EncryptionResult();
        result.encryptedText = encrypted;
        result.iv = iv;
        return result;
    }

    /**
     * the decrypt method returns a plain string obtained from an AES decryption with PKCS5 padding
     * data is decrypted using a password and a corresponding iv
     *
     * @param key     the password for decryption (the key is derived from it using PBKDF2)
     * @param data    the data as bytes[] encrypted using AES with CBC mode and PKCS5 padding
     * @param iv      the IV for the used encryption process
     * @param useSha1 true to derive the key with PBKDF2WithHmacSHA1, false with PBKDF2WithHmacSHA512
     * @return the decrypted plain text as string
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws NoSuchPaddingException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     * @throws UnsupportedEncodingException
     * @throws InvalidParameterSpecException
     * @throws InvalidAlgorithmParameterException
     */
    public static String decrypt(char[] key, byte[] data, byte[] iv, boolean useSha1) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException, InvalidParameterSpecException, InvalidAlgorithmParameterException {
        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        Cipher cipher = createCipher(key, Cipher.DECRYPT_MODE, ivSpec, useSha1);
        byte[] result = cipher.doFinal(data);
        return new String(result, Charset.forName("UTF-8"));
    }

    /**
     * the decrypt method returns a plain string obtained from an AES decryption with PKCS5 padding
     * data is decrypted using a key and a corresponding iv
     *
     * @param inKey the key for decryption in the correct length
     * @param data  the data as bytes[] encrypted using AES with CBC mode and PKCS5 padding
     * @param iv    the IV for the used encryption process
     * @return the decrypted plain text as string
     */
    public static String decryptWithKey(byte[] inKey, byte[] data, byte[] iv) throws IllegalBlockSizeException, BadPaddingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, InvalidAlgorithmParameterException {
        if (iv == null) throw new NullPointerException("iv is null");
        if (iv.length != 16)
            throw new InvalidParameterException("iv must be of length 16 but is " + iv.length);
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        Cipher cipher = createCipherFromKey(inKey, Cipher.DECRYPT_MODE, ivSpec);
        byte[] result = cipher.doFinal(data);
        return new String(result, Charset.forName("UTF-8"));
    }

    /**
     * creates a sha-512 hash and return its value as hex string
     *
     * @param base String to hash using sha
     * @return sha512 hashed string
     */
    public static String sha512(String base) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-512");
            byte[] hash = digest.digest(base.getBytes("UTF-8"));
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < hash.length; i++) {
                String hex = Integer.toHexString(0xff & hash[i]);
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e1) {
            throw new RuntimeException("Cannot instanciate SHA-512");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Unsupported Encoding");
        }
    }

    /**
     * creates a sha-256 hash and return its value as hex string
     *
     * @param input String to hash using sha
     * @return sha256 hashed string
     */
    public static String sha256(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(input.getBytes());
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < hash.length; i++) {
                String hex = Integer.toHexString(0xff & hash[i]);
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e1) {
            throw new RuntimeException("Cannot instanciate SHA-256");
        }
    }


}

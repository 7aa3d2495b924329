package de.meldalio.tr064communication.utils;

/**
 * contains the result of an encryption operation the encrypted text and the IV
 */

public class EncryptionResult {

    // encrypted text
    public byte[] encryptedText;

    // the IV used by the encryption
    public byte[] iv;

    public EncryptionResult() {

    }

    public EncryptionResult(byte[] padded) {
        fromPadded(padded);
    }

    // parses the contents from a byte array holding the 16 byte IV followed by the encrypted text
    public void fromPadded(byte[] padded) {
        iv = new byte[16];
        encryptedText = new byte[padded.length - 16];
        System.arraycopy(padded, 0, iv, 0, 16);
        System.arraycopy(padded, 16, encryptedText, 0, padded.length - 16);
    }

    // create a byte array holding the IV followed by the encrypted text
    public byte[] getPadded() {
        byte[] result = new byte[iv.length + encryptedText.length];
        System.arraycopy(iv, 0, result, 0, iv.length);
        System.arraycopy(encryptedText, 0, result, iv.length, encryptedText.length);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < encryptedText.length; i++) {
            builder.append("content: " + i + " " + encryptedText[i] + "\n");
        }
        for (int i = 0; i < iv.length; i++) {
            builder.append("iv: " + i + " " + iv[i] + "\n");
        }
        return builder.toString();
    }
}

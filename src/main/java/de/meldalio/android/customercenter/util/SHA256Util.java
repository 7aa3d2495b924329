/*
 * Hashes a string with SHA-256 and returns the digest as 64 lowercase hex characters.
 */
package de.meldalio.android.customercenter.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA256Util {

  public static String hash256(final String base) throws NoSuchAlgorithmException{
    MessageDigest digest = MessageDigest.getInstance("SHA-256");
    // getBytes uses the platform default charset.
    digest.update(base.getBytes());
    return bytesToHex(digest.digest());
  }

  public static String bytesToHex(byte[] bytes) {
    StringBuffer byteStringBuffer = new StringBuffer();
    for (byte aByte : bytes) {
      // Adding 0x100 forces three hex digits, so substring(1) keeps a zero-padded pair: 0x0A gives
      // 266, then "10a", then "0a".
      byteStringBuffer.append(Integer.toString((aByte & 0xff) + 0x100, 16).substring(1));
    }
    return byteStringBuffer.toString();
  }


}

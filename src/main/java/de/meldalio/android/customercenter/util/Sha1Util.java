package de.meldalio.android.customercenter.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha1Util {
  /**
   * Hex encoded SHA-1 of the ISO-8859-1 bytes of the text
   *
   * @param   text  String which has to be converted.
   * @return  SHA-1 Chars encoded as Hex
   * @throws NoSuchAlgorithmException
   * @throws UnsupportedEncodingException
   */
  public static String encode( String text )
      throws NoSuchAlgorithmException, UnsupportedEncodingException {
      MessageDigest md;
      md = MessageDigest.getInstance("SHA-1");
      // ISO-8859-1 encodes one byte per char, so text.length() equals the byte count.
      md.update(text.getBytes("iso-8859-1"), 0, text.length());
      byte[] sha1hash = md.digest();

      String result = convertToHex(sha1hash);

      return result;
  }

  /**
   * Convert a byte number into a hex number
   * @param   data  Byte value which has to be converted into Hex
   * @return  Hex String
   */
  private static String convertToHex(byte[] data) {
      StringBuffer buf = new StringBuffer();
      for (int i = 0; i < data.length; i++) {
          // The mask drops the sign bits that the byte picks up when promoted to int.
          int halfOfByte = (data[i] >>> 4) & 0x0F;
          int twoHalfs = 0;
          // Runs exactly twice per byte, high nibble first, then low. Example: 0xA5 becomes "a5".
          do {
              if ((0 <= halfOfByte) && (halfOfByte <= 9))
                  buf.append((char) ('0' + halfOfByte));
              else
                  buf.append((char) ('a' + (halfOfByte - 10)));
              halfOfByte = data[i] & 0x0F;

          } while (twoHalfs++ < 1);
      }
      return buf.toString();
  }
}

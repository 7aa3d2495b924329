/*
 * Turns the text of a scanned QR code into a map of fields, in one of two formats. Text without
 * '#' is read as a WIFI: payload and yields the SSID under "W" and the password under "K". Text
 * with '#' is read as a URL, then a scheme letter, then URL-safe Base64 data holding ";"-separated
 * "key:value" pairs; these are stored under their own keys next to "URL". Input that fits neither
 * form yields null and a debug log line.
 */
package de.meldalio.android.customercenter.util;

import android.util.Base64;
import android.util.Log;

import java.util.HashMap;

public class QRCodeDecoder {

  private static String TAG = "QRCodeDecoder";


  /**
   * @param qr Speedport QR Code content
   * @return HashMap with the decoded fields, or null if the code could not be decoded
   */
  public static HashMap<String, String> decodeSpeedportQRCode(String qr) {
    if (!qr.contains("#")) {
      // Only the text after the first "WIFI:" is parsed; "WIFI:S:Home;P:pw;;" gives entries
      // "S:Home" and "P:pw" and the map {W=Home, K=pw}.
      String[] wifiParts = qr.split("WIFI:");
      if (wifiParts.length < 2) {
        Log.d(TAG, "No WIFI payload: " + qr);
        return null;
      }
      String rawMap = wifiParts[1];

      String[] mapStrings = rawMap.split(";");
      HashMap<String, String> outMap = new HashMap<>();

      for (int i = 0; i < mapStrings.length; i++) {
        String[] parts = mapStrings[i].split(":");
        String key = null;

        // WIFI code: SSID (S) is stored as W, password (P) as K
        if (parts[0].equals("S")) {
          key = "W";
        } else if (parts[0].equals("P")) {
          key = "K";
        }
        // An entry with no value, such as "P:", is stored as an empty string; keys other than S
        // and P are dropped.
        if (key != null)
          outMap.put(key, parts.length > 1 ? parts[1].trim() : "");
      }
      return outMap;
    }

    String[] parts = qr.split("#");
    if (parts.length < 2) {
      Log.d(TAG, "No data after '#': " + qr);
      return null;
    }
    // Everything before the first '#' is kept as the URL; text after a second '#' is ignored.
    String url = parts[0];
    String data = parts[1];
    String scheme = data.substring(0, 1);
    String base64data = data.substring(1);
    if (!scheme.equalsIgnoreCase("B")) {
      Log.d(TAG, "Scheme with id '" + scheme + "' not implemented.");
      return null;
    }
    byte[] dataDecoded;
    try {
      // Both a thrown IllegalArgumentException and a null result count as undecodable.
      dataDecoded = Base64.decode(base64data, Base64.URL_SAFE);
    } catch (IllegalArgumentException e) {
      dataDecoded = null;
    }
    if (dataDecoded == null) {
      Log.d(TAG, "No base64 fragment: " + base64data);
      return null;
    }

    // The bytes are read with the platform default charset.
    String decoded = new String(dataDecoded);
    if (!decoded.contains(";")) {
      Log.d(TAG, "No ;'s in the text: " + decoded);
      return null;
    }
    String[] split = decoded.split("\\;");
    // At least four ";"-separated fields are required, counted after split drops trailing empty
    // fields.
    if (split.length < 4) {
      Log.d(TAG, "Wrong number of ;'s in : " + decoded + " => found " + split.length);
      return null;
    }
    Log.d(TAG, "decoded => found " + split.length);

    HashMap<String, String> map = new HashMap<>();
    map.put("URL", url);
    for (String s : split) {
      String[] split1 = s.split("\\:");
      // Entries with no ':' or with more than one are logged and skipped, so the map can hold
      // fewer pairs than split.length.
      if (split1.length == 2) {

        map.put(split1[0].trim(), split1[1].trim());
      } else {
        Log.d(TAG, "wrong part in Speedport QR code => expected 2 parts, but found " + split1.length);
      }
    }
    Log.d(TAG, "decoded Speedport QR code : " + map.size() + " elements found ");
    return map;
  }


}

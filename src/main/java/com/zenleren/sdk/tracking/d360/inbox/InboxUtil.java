/*
 * Guesses a MIME type from a URL's file extension using Android's MimeTypeMap, which returns null
 * for an unknown extension.
 */
package com.zenleren.sdk.tracking.d360.inbox;

import android.webkit.MimeTypeMap;

import java.net.URL;

public class InboxUtil {

  // Get the mime-type using the extension of the URL
  public static String getMimeTypeFromURL(URL url) {

    String extension;
    String type;

    String file = url.getFile();
    int i = file.lastIndexOf(".");

    // For example, "/img/pic.png" gives "png".
    extension = file.substring(i + 1);

    MimeTypeMap mime = MimeTypeMap.getSingleton();
    type = mime.getMimeTypeFromExtension(extension);

    return type;

  }

}

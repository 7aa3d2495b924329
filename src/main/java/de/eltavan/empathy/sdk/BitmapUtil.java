/*
 * Helpers that decode a bitmap from a stream and scale one to fit a box while keeping its aspect
 * ratio.
 */
package de.eltavan.empathy.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapUtil {
    private BitmapUtil() {
    }

    static Bitmap fromInputStream( final InputStream inputStream ) throws IOException {

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        int nRead;
        byte[] data = new byte[8192];

        // Reads 8192-byte chunks until read returns 0 or -1; the stream is left open for the
        // caller.
        while ((nRead = inputStream.read(data, 0, data.length)) > 0) {
            buffer.write(data, 0, nRead);
        }

        buffer.close();

        byte[] byteArray = buffer.toByteArray();
        // decodeByteArray returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length );
    }

    static Bitmap resize( final Bitmap image, int maxWidth, int maxHeight ) {
        // A non-positive limit returns the same instance unscaled; images smaller than the box are
        // scaled up.
        if (maxHeight > 0 && maxWidth > 0) {
            int width = image.getWidth();
            int height = image.getHeight();
            float ratioBitmap = (float) width / (float) height;
            float ratioMax = (float) maxWidth / (float) maxHeight;

            int finalWidth = maxWidth;
            int finalHeight = maxHeight;
            // Example: 400x200 into 100x100 gives ratioBitmap 2 and ratioMax 1, so the result is
            // 100x50, while 200x400 gives ratio 0.5 and a 50x100 result.
            if (ratioMax > ratioBitmap) {
                finalWidth = (int) ((float)maxHeight * ratioBitmap);
            } else {
                finalHeight = (int) ((float)maxWidth / ratioBitmap);
            }
            return Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true);
        } else {
            return image;
        }
    }
}

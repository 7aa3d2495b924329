/*
 * Pulls the text, timestamp, format, metadata and result points out of a ZXing Result once, at
 * construction, into public final fields that receivers can read.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.util.Map;

/**
 * Encapsulates the result of decoding a barcode within an image.
 */
public class BarcodeDecodedEvent {

    public final String text;
    public final long timestamp;
    public final BarcodeFormat format;
    public final Map<ResultMetadataType, Object> metadata;
    public final ResultPoint[] points;

    /**
     * A null result throws NullPointerException at the first getter call.
     */
    public BarcodeDecodedEvent(Result result) {
        this.text = result.getText();
        this.timestamp = result.getTimestamp();
        this.format = result.getBarcodeFormat();
        this.metadata = result.getResultMetadata();
        this.points = result.getResultPoints();
    }

    @Override
    public String toString() {
        // Gives [F:format T:text count], where the point count follows the text directly. For
        // example, format QR_CODE, text abc and 4 points yield [F:QR_CODE T:abc4], and null points
        // count as 0.
        return "[F:" + this.format + " T:" + this.text + "" + (this.points != null ? this.points.length : "0") + "]";
    }
}

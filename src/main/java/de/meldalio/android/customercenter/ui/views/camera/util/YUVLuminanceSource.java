/*
 * Wraps a camera frame for ZXing decoding and exposes only the luminance bytes inside a crop
 * rectangle. Rows and the whole matrix are read from the array by offsetting into it with a row
 * stride of dataWidth. The array is kept by reference, and the constructor can mirror each cropped
 * row in place, so the caller's array changes and every later read sees the mirrored data.
 * renderCroppedGreyscaleBitmap turns the crop into an opaque grey bitmap and redraws it with
 * higher contrast.
 */
package de.meldalio.android.customercenter.ui.views.camera.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.google.zxing.LuminanceSource;

/**
 * This luminance source is a monochrome variant of PlanarYUVLuminanceSource
 * it provides additionally a method to save the Y-Matrix within a bitmap
 */
public final class YUVLuminanceSource extends LuminanceSource {
    private final byte[] yuvData;
    private final int dataWidth;
    private final int dataHeight;
    private final Rectangle srcFrame;

    public YUVLuminanceSource(byte[] yuvData,
                                 int dataWidth,
                                 int dataHeight,
                                 Rectangle crop,
                                 boolean reverseHorizontal) {
        super(crop.width, crop.height);

        // The crop must end inside the frame: for example x=100 and width=600 in a 640-wide frame
        // gives 700 > 640 and throws.
        if (crop.x + crop.width > dataWidth || crop.y + crop.height > dataHeight) {
            throw new IllegalArgumentException("Crop rectangle doesn't fit within image data: " + crop + " in image " + dataWidth + 'x' + dataHeight);
        }

        this.yuvData = yuvData;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.srcFrame = crop;

        // Mirroring runs after the fields are assigned because reverseHorizontal reads srcFrame
        // and dataWidth.
        if (reverseHorizontal) {
            reverseHorizontal(crop.width, crop.height);
        }

    }

    @Override
    public byte[] getRow(int y, byte[] row) {

        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }

        int width = getWidth();
        if (row == null || row.length < width) {
            row = new byte[width];
        }

        // The data is row-major with stride dataWidth: a crop at (10,20) in a 640-wide frame reads
        // row 0 from 20*640+10 = 12810.
        int offset = (y + srcFrame.y) * dataWidth + srcFrame.x;
        System.arraycopy(yuvData, offset, row, 0, width);
        return row;

    }

    @Override
    public byte[] getMatrix() {

        int width = getWidth();
        int height = getHeight();

        // When the crop covers the whole frame, the backing array itself is returned, so writes to
        // the result change this source's data.
        if (width == dataWidth && height == dataHeight) {
            return yuvData;
        }

        int area = width * height;
        byte[] matrix = new byte[area];
        int inputOffset = srcFrame.y * dataWidth + srcFrame.x;

        // A full-width crop has contiguous rows, so a single copy of width*height bytes is enough.
        if (width == dataWidth) {
            System.arraycopy(yuvData, inputOffset, matrix, 0, area);
            return matrix;
        }

        byte[] yuv = yuvData;
        // Otherwise rows are copied one at a time, advancing the input by the frame stride and the
        // output by the crop width.
        for (int y = 0; y < height; y++) {
            int outputOffset = y * width;
            System.arraycopy(yuv, inputOffset, matrix, outputOffset, width);
            inputOffset += dataWidth;
        }

        return matrix;

    }

    @Override
    public boolean isCropSupported() {
        return true;
    }

    public Bitmap renderCroppedGreyscaleBitmap() {

        int width = getWidth();
        int height = getHeight();
        int[] pixels = new int[width * height];
        byte[] yuv = yuvData;
        int inputOffset = srcFrame.y * dataWidth + srcFrame.x;

        for (int y = 0; y < height; y++) {
            int outputOffset = y * width;
            for (int x = 0; x < width; x++) {
                // & 0xff turns the signed byte into 0–255, and multiplying by 0x00010101 copies it
                // into R, G and B, so grey 0x80 becomes 0xFF808080.
                int grey = yuv[inputOffset + x] & 0xff;
                pixels[outputOffset + x] = 0xFF000000 | (grey * 0x00010101);
            }
            inputOffset += dataWidth;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();

        // Each colour channel becomes 2.5*c - 1, clamped to 0–255, and alpha is unchanged: 100
        // maps to 249 and 103 maps to 256.5, which clamps to white.
        cm.set(new float[] {
                2.5f, 0, 0, 0, -1,
                0, 2.5f, 0, 0, -1,
                0, 0, 2.5f, 0, -1,
                0, 0, 0, 1, 0
        });

        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        // The bitmap is drawn onto itself through the filter, so the returned bitmap holds the
        // filtered pixels.
        canvas.drawBitmap(bitmap, new Matrix(), paint);

        return bitmap;

    }

    /**
     * Swaps bytes from both ends of each cropped row toward its middle, so width 5 swaps positions
     * (0,4) and (1,3) and leaves the centre byte in place.
     */
    private void reverseHorizontal(int width, int height) {

        byte[] yuvData = this.yuvData;

        for (int y = 0, rowStart = srcFrame.y * dataWidth + srcFrame.x; y < height; y++, rowStart += dataWidth) {
            int middle = rowStart + width / 2;
            for (int x1 = rowStart, x2 = rowStart + width - 1; x1 < middle; x1++, x2--) {
                byte temp = yuvData[x1];
                yuvData[x1] = yuvData[x2];
                yuvData[x2] = temp;
            }
        }

    }
}

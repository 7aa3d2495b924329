/*
 * Each constructor switches the view to matrix scaling. setFrame then rebuilds the image matrix
 * for every new frame before passing the frame to ImageView.
 */
package de.meldalio.android.customercenter.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A custom ImageView that scales the image up to fill its frame, centers it horizontally
 * and aligns it to the bottom edge, cropping the overflow at the top.
 */
public class TopCropImageView extends ImageView {


    public TopCropImageView(Context context) {
        super(context);
        setup();
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {

        if (getDrawable() == null)
            return super.setFrame(l, t, r, b); //no image, can't size it

        float frameWidth = r - l;
        float frameHeight = b - t;

        float intrinsicWidth = getDrawable().getIntrinsicWidth();
        float intrinsicHeight = getDrawable().getIntrinsicHeight();

        float scale = 1;
        // The image is only scaled up, never down. If it already covers the frame in both
        // dimensions, scale stays 1 and the excess is cropped. Otherwise the larger factor makes
        // it cover both. For example, a 100x100 frame and a 50x80 image give scaleX 2 and scaleY
        // 1.25, so scale is 2.
        if (frameWidth > intrinsicWidth || frameHeight > intrinsicHeight) {
            float scaleX = frameWidth / intrinsicWidth;
            float scaleY = frameHeight / intrinsicHeight;
            scale = Math.max(scaleX, scaleY);
        }

        float scaledWidth = scale * intrinsicWidth;
        float scaledHeight = scale * intrinsicHeight;

        Matrix matrix = getImageMatrix();

        matrix.setScale(scale, scale, 0, 0);
        // Continuing the example, the image becomes 100x160, so x = (100-100)/2 = 0 and y =
        // 100-160 = -60. The top 60 pixels fall outside the frame and the bottom edges line up.
        matrix.postTranslate((frameWidth - scaledWidth) / 2, frameHeight - scaledHeight);

        setImageMatrix(matrix);
        return super.setFrame(l, t, r, b);
    }

}

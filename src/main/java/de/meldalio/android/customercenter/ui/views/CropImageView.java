/*
 * Draws its drawable through a matrix so that the drawable's height fills the padded view height
 * and the surplus width is cropped. alignX and alignY set which part of the overflow is shown. At
 * 0 the left and top edges are kept. The matrix is recomputed when the view is resized and when a
 * drawable is set after the view already has a size.
 */
package de.meldalio.android.customercenter.ui.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {

    /**
     * Fractions of the cropped margin placed before the visible window. At 0 the margin is 0, so
     * cropping starts at the drawable's left and top edges.
     */
    private float alignX = 0.0F;
    private float alignY = 0.0F;

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // MATRIX scale type is required, otherwise setImageMatrix is ignored when drawing.
        setScaleType(ScaleType.MATRIX);
    }

    // Scales the drawable to the view height and crops the rest according to alignX/alignY
    private void updateImageMatrix() {
        Matrix matrix = getImageMatrix();
        int vwidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int vheight = getHeight() - getPaddingTop() - getPaddingBottom();

        int dwidth = 0;
        int dheight = 0;
        Drawable d = getDrawable();
        if (d != null) {
            dwidth = getDrawable().getIntrinsicWidth();
            dheight = getDrawable().getIntrinsicHeight();
        }
        float srcAspect = 0.0F;
        float dstAspect = 0.0F;
        // srcAspect is the view-to-drawable scale and dstAspect is the drawable-space width that
        // fits. For example, a 300x200 content area and an 800x400 drawable give a scale of 0.5, a
        // visible width of 600 and srcHeight 400, so 200 pixels of width are cropped, offset by
        // 200*alignX.
        srcAspect = (float)vheight / (float) dheight;
        dstAspect = (float)vwidth / srcAspect;
        float srcHeight = (float) vheight / srcAspect;

        float marginX = dwidth - dstAspect;
        marginX *= alignX;

        float marginY = dheight - srcHeight;
        marginY *= alignY;
        RectF src = new RectF(marginX, marginY, dstAspect + marginX, srcHeight + marginY);
        RectF dst = new RectF(0.0F, 0.0F, (float) vwidth, (float) vheight);
        // The source and destination rectangles have the same aspect ratio, so FILL scales
        // uniformly and does not stretch the image.
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
        setImageMatrix(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The matrix is recomputed when the size or the image changes.
        updateImageMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Skipped before the first layout, because onSizeChanged recomputes the matrix once real
        // dimensions exist.
        if (getWidth() > 0 && getHeight() > 0 && getDrawable() != null) {
            updateImageMatrix();
        }
    }
}

/*
 * Image view that draws a full ring with a sweep gradient and spins itself with the spinning
 * animation started at construction. The gradient runs from gray to magenta over the first quarter
 * of the sweep, switches sharply back to gray and stays gray, so the rotation makes the magenta
 * segment appear to travel around the ring. The stroke width comes from a dimension resource that
 * the first attribute of the IndeterminateView styleable can replace.
 */
package de.meldalio.android.customercenter.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;

/**
 * Replacement for the material indeterminate progress.
 */
public class IndeterminateView extends AppCompatImageView {

    protected Animation spinningAnim = null;
    private Paint mPaintColored = new Paint();
    private RectF mOvalColored = new RectF();
    /**
     * Created on the first draw and then kept, so its center reflects the view size at that moment
     * and later size changes do not move it.
     */
    private Shader mShader;
    /**
     * Default stroke dimension, replaced in init when a positive resource id is supplied.
     */
    private int strokeWidthID = R.dimen.bu0_25;

    public IndeterminateView(Context context) {
        super(context);
        init(null, 0);
    }

    public IndeterminateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public IndeterminateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mShader == null) {
            float cx = getWidth() / 2.0f;
            float cy = getHeight() / 2.0f;
            mShader = new SweepGradient(cx, cy, getRingColors(), getRingPositions());
        }

        // The dimension is resolved again on every draw.
        final float strokeWidth = getContext().getResources().getDimensionPixelSize(strokeWidthID);

        mPaintColored.setStyle(Paint.Style.STROKE);
        mPaintColored.setStrokeWidth(strokeWidth);
        mPaintColored.setShader(mShader);

        float cx = getWidth() / 2;
        float cy = getHeight() / 2;
        // Radius is derived from the width only and inset by a whole stroke width; width 100 and
        // stroke 4 give center 50, radius 46 and an oval from 4 to 96, and since the stroke
        // straddles that path the ring spans about 2 to 98.
        float radius = (getWidth() / 2) - strokeWidth;
        mOvalColored.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // A full 360 degree arc without the center drawn is a closed ring.
        canvas.drawArc(mOvalColored, 0, 360, false, mPaintColored);

        // The image content, if any, is drawn on top of the ring.
        super.onDraw(canvas);
    }

    private int[] getRingColors() {
        int dtPrimaryCorporateGray4 = ContextCompat.getColor(getContext(), R.color.dt_primary_corporate_gray_4);
        int dtPrimaryCorporateMagenta = ContextCompat.getColor(getContext(), R.color.telekom_magenta_color);

        // must match the positions in getRingPositions()
        return new int[]{dtPrimaryCorporateGray4, dtPrimaryCorporateMagenta, dtPrimaryCorporateGray4, dtPrimaryCorporateGray4};
    }

    private float[] getRingPositions() {
        // values need to match the above colors, so that there is:
        // - a gradient from gray to magenta
        // - a sharp change back to gray
        // - the rest gray

        // we need the floats to be in range [0.0, 1.0], see SweepGradient
        return new float[]{0.0f, 0.24f, 0.25f, 1f};
    }

    private void init(AttributeSet attrs, int defStyle) {
        // parse attributes if any
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.IndeterminateView);
        if (a.hasValue(0)) {
            int resID = a.getResourceId(0, -1);
            // Only positive ids are accepted, so the -1 fallback leaves the default stroke width
            // in place.
            if (resID > 0) {
                strokeWidthID = resID;
            }
        }
        a.recycle();

        // The animation is loaded with the application instance and started immediately, so the
        // view spins from the moment it is constructed.
        spinningAnim = AnimationUtils.loadAnimation(App.getInstance(), R.anim.spinning);
        startAnimation(spinningAnim);
    }
}

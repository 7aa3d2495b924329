/*
 * Animates a stroked arc that sweeps out a full circle and then retracts, repeating while the view
 * is visible and its window has focus. timerRunnable flips the target between 100 and 0 and calls
 * setValue. setValue runs a CountDownTimer that interpolates currentValue and invalidates on each
 * tick, and its onFinish posts timerRunnable again, which closes the loop. Becoming visible or
 * regaining focus starts the loop. Hiding, losing focus or detaching stops it by removing the
 * posted runnable and cancelling the timer.
 */
package de.meldalio.android.customercenter.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import de.meldalio.android.customercenter.R;

public class SpinnerView extends View {
    private float currentValue;
    private float targetValue;
    private float animationTime;
    private int strokeWidthID = R.dimen.bu0_25;
    /**
     * True while shrinking toward 0; draw then anchors the arc at 360 degrees and sweeps
     * backwards.
     */
    private boolean inverted;

    private CountDownTimer AnimateToValueTimer;

    public SpinnerView(Context context) {
        super(context);
    }

    public SpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinnerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        timerHandler.removeCallbacks(timerRunnable);
        if (AnimateToValueTimer != null) {
            AnimateToValueTimer.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            setAnimationTime(1.0f);
            timerHandler.postDelayed(timerRunnable, 0);
        } else {
            timerHandler.removeCallbacks(timerRunnable);
            if (AnimateToValueTimer != null) {
                AnimateToValueTimer.cancel();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        if (hasWindowFocus) {
            if (getVisibility() == VISIBLE) {
                setAnimationTime(1.0f);
                timerHandler.postDelayed(timerRunnable, 0);
            }
        } else {
            timerHandler.removeCallbacks(timerRunnable);
            if (AnimateToValueTimer != null) {
                AnimateToValueTimer.cancel();
            }
        }

    }

    private void setAnimationTime(Float animationTime) {
        this.animationTime = animationTime;
    }

    private void setValue(Float value) {
        // The start value is captured so that each tick interpolates from wherever the arc stood
        // when this sweep began, even if an earlier sweep was cut short.
        final float originalValue = currentValue;
        this.targetValue = value;

        // Removing any pending runnable and cancelling the running timer keeps only one sweep
        // active.
        timerHandler.removeCallbacks(timerRunnable);

        if (AnimateToValueTimer != null) {
            AnimateToValueTimer.cancel();
        }

        // Ticks every 33 ms for animationTime seconds. With animationTime 1.0, a tick with 250 ms
        // left gives progress 0.75, so a sweep from 0 to 100 stands at 75, which is 270 degrees.
        AnimateToValueTimer = new CountDownTimer((long) (animationTime * 1000), 33) {
            @Override
            public void onTick(long millisUntilFinished) {
                float current = 1.0f - ((float) millisUntilFinished) / (animationTime * 1000);

                currentValue = originalValue + (current * (targetValue - originalValue));
                invalidate();
            }

            @Override
            public void onFinish() {
                currentValue = targetValue;
                invalidate();

                timerHandler.postDelayed(timerRunnable, 1);
            }
        }.start();
    }

    /**
     * Created with the view, so it posts to the looper of the thread that built the view.
     */
    Handler timerHandler = new Handler();
    Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // targetValue starts at 0, so the first sweep grows toward 100.
            if (targetValue > 0) {
                setValue(0.0f);
                inverted = true;
            } else {
                setValue(100.0f);
                inverted = false;
            }
        }
    };

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        float drawWidth = getContext().getResources().getDimensionPixelSize(strokeWidthID);
        Paint drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeWidth(drawWidth);

        // The arc sits in a square at the top-left corner whose side is the smaller of width and
        // height.
        float holder = getWidth();
        if (getWidth() > getHeight()) {
            holder = getHeight();
        }

        float angle = (currentValue / 100) * 360;
        drawPaint.setColor(Color.parseColor("#FFE20074"));
        Path track = new Path();
        if (inverted) {
            track.addArc(new RectF(0, 0, holder, holder), 360.0f, -angle);
        } else {
            track.addArc(new RectF(0, 0, holder, holder), 0f, angle);
        }

        canvas.drawPath(track, drawPaint);
    }
}

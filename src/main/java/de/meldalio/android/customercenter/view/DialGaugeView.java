/*
 * Draws a speed-test dial as a 240-degree arc that starts at 150 degrees and is split into
 * weighted value ranges. Data binding sets the value, the ranges and the animation time through
 * static adapters that ignore null and any view that is not a DialGaugeView. setValue moves
 * currentValue toward the target with a CountDownTimer and invalidates on each step. draw turns
 * currentValue into a sweep angle by walking the ranges, puts each range label at the angle where
 * that range ends, and then draws the coloured active arc followed by the grey rest. The timer's
 * length is read from animationTime when setValue runs, so the animation time should be bound
 * before the value.
 */
package de.meldalio.android.customercenter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.databinding.BindingAdapter;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.speedtest.SpeedtestValueRange;
import de.meldalio.android.customercenter.util.TypeFaceCache;

import java.util.ArrayList;

/**
 * A view that draws a dial gauge, used for displaying the speedtest values.
 */
public class DialGaugeView extends View {
	/**
	 * The value being drawn, which moves toward the latest target while an animation runs.
	 */
	private float currentValue;
	/**
	 * The ranges in dial order, each with an upper bound (maximum), a weight that sets its share
	 * of the arc, and an optional label.
	 */
	private ArrayList<SpeedtestValueRange> valueRanges;
	private Paint textPaint;
	private Color foregroundBarColor;
	private int strokeWidthID = R.dimen.bu1;
	private int textSize = R.dimen.bu1_5_sp;
	private CountDownTimer AnimateToValueTimer;
	/**
	 * Also read inside onTick, so changing it during a running animation changes the fraction
	 * computed there.
	 */
	private float animationTime; // time in seconds to approach new value


	public DialGaugeView(final Context context) {
		super(context);
	}

	public DialGaugeView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public DialGaugeView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	public DialGaugeView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(attrs);
	}

	/**
	 * Builds the centred label paint once, using the type face chosen by the first attribute of
	 * the styleable; the TypedArray is recycled after that read.
	 */
	private void init(final AttributeSet attrs) {
		textPaint = new Paint();
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(android.graphics.Color.parseColor("#FF383838"));
		textPaint.setTextSize(getContext().getResources().getDimensionPixelSize(textSize));

		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TelekomTextView);
		final int typeFaceFlag = a.getInt(0, -1);
		final Typeface typeFace = TypeFaceCache.get(getContext().getAssets(), typeFaceFlag);
		textPaint.setTypeface(typeFace);
		a.recycle();
	}

	@BindingAdapter({"animationTime"})
	public static void setAnimationTime(final View view, final Float newlyValue) {
		if (!(view instanceof DialGaugeView)) {
			return;
		}

		if (newlyValue == null) {
			return;
		}

		((DialGaugeView) view).setAnimationTime(newlyValue);
	}

	private void setAnimationTime(final Float time) {
		animationTime = time;
	}


	@BindingAdapter({"value"})
	public static void setValue(final View view, final Float newlyValue) {
		if (!(view instanceof DialGaugeView)) {
			return;
		}

		if (newlyValue == null) {
			return;
		}

		((DialGaugeView) view).setValue(newlyValue);
	}

	/**
	 * Both endpoints are captured at call time, so a new value cancels the running timer and
	 * restarts from wherever the gauge currently stands, not from the old target.
	 */
	private void setValue(final Float value) {
		final float originalValue = currentValue;
		final float target = value;

		if (AnimateToValueTimer != null) {
			AnimateToValueTimer.cancel();
		}
		// Ticks about every 33 ms, roughly 30 frames per second; with an animation time of 0 the
		// duration is zero and CountDownTimer goes straight to onFinish.
		AnimateToValueTimer = new CountDownTimer((long) (animationTime * 1000), 1000 / 30) {

			@Override
			public void onTick(final long millisUntilFinished) {
				// Linear progress: with 2 s in total and 1500 ms left, pastFraction is 1 -
				// 1500/2000 = 0.25.
				final float pastFraction = 1 - (millisUntilFinished / (animationTime * 1000f));
				currentValue = originalValue + (pastFraction * (target - originalValue));
				DialGaugeView.this.invalidate();
			}

			@Override
			public void onFinish() {
				// Snaps to the exact target, since the last tick can stop short of it.
				currentValue = target;
				DialGaugeView.this.invalidate();
			}
		};

		AnimateToValueTimer.start();
	}


	@BindingAdapter({"valueRanges"})
	public static void setValueRanges(final View view, final ArrayList<SpeedtestValueRange> valueRanges) {
		if (!(view instanceof DialGaugeView)) {
			return;
		}

		if (valueRanges == null) {
			return;
		}

		((DialGaugeView) view).setValueRanges(valueRanges);
	}

	private void setValueRanges(final ArrayList<SpeedtestValueRange> valueRanges) {
		this.valueRanges = valueRanges;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

		final float defaultStrokeWidth = getContext().getResources().getDimensionPixelSize(strokeWidthID);
		Paint barPaint = new Paint();
		barPaint.setAntiAlias(true);
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(defaultStrokeWidth);

		// Side of the square that holds the arc: the smaller view side minus one stroke width on
		// each side. For a 300x200 view with a stroke of 10, this is 180; left is 10 + 50 = 60 and
		// top is 10, so the arc is centred at (150, 100), the same point as factorX and factorY.
		float circleWH = (getWidth() > getHeight() ? getHeight() : getWidth()) - (2 * defaultStrokeWidth);
		float valueLabelCircleWH = circleWH * 0.8f;
		float factorX = getWidth() / 2f;
		float factorY = getHeight() / 2f;
		float left = defaultStrokeWidth + (getWidth() > getHeight() ? (float) (getWidth() - getHeight()) / 2f : 0);
		float top = defaultStrokeWidth + (getHeight() > getWidth() ? (float) (getHeight() - getWidth()) / 2f : 0);

		// draw value labels
		float degree = 150f; // the starting degree for the first range
		final float degreeRange = 240f; // the range, how many degrees the dial gauge covers

		float myrad = 0; // the value in degrees until which we draw the active bar
		if ((valueRanges != null) && (valueRanges.size() > 0)) {
			// we first find the dimension of the whole range (sum of all subranges)
			float totalRangeDimensions = 0;
			for (int i = 0; i < valueRanges.size(); i++) {
				totalRangeDimensions += valueRanges.get(i).weight;
			}


			// calculate myrad
			float previousLimit = 0f;
			// The first range runs from 0 to its maximum, and each later range runs from the
			// previous maximum. Example: weights 1 and 1 with maxima 10 and 100 give 120 degrees
			// per range. For a value of 55, the first range adds 120, and the second adds 120 *
			// (45 / 90) = 60, so myrad is 180. A value at or above the last maximum adds every
			// range, giving the full 240.
			for (int i = 0; i < valueRanges.size(); i++) {
				final SpeedtestValueRange range = valueRanges.get(i);
				if (currentValue < range.maximum) {
					myrad += (degreeRange / totalRangeDimensions) * range.weight * ((currentValue - previousLimit) / (range.maximum - previousLimit));
					break;
				} else {
					myrad += (degreeRange / totalRangeDimensions) * range.weight;
				}
				previousLimit = range.maximum;
			}

			// draw labels
			for (int i = 0; i < valueRanges.size(); i++) {
				final SpeedtestValueRange range = valueRanges.get(i);
				// Each label sits at the end angle of its range. In the two-range example, the
				// labels go at 270 degrees, straight above the centre because canvas y grows
				// downward, and at 390, which is 30 degrees.
				degree += (degreeRange / totalRangeDimensions) * range.weight;
				double rad = (degree / 180d) * Math.PI;
				// The label circle has 0.8 times the dial's diameter, so labels sit inside the
				// bar.
				float left2 = (float) (Math.cos(rad) * valueLabelCircleWH / 2d);
				float top2 = (float) (Math.sin(rad) * valueLabelCircleWH / 2d);
				if (range.label != null) {
					canvas.drawText(range.label, factorX + left2, factorY + top2, textPaint);
				}
			}
		}

		// draw active bar
		barPaint.setColor(android.graphics.Color.parseColor("#FFE20074"));
		final Path p1 = new Path();
		p1.addArc(new RectF(left, top, left + circleWH, top + circleWH), 150f, myrad);
		canvas.drawPath(p1, barPaint);

		// draw inactive bar
		barPaint.setColor(Color.LTGRAY);
		final Path p2 = new Path();
		// The grey arc starts where the active arc ends and takes the rest of the 240 degrees, so
		// together the two arcs always cover the full dial.
		p2.addArc(new RectF(left, top, left + circleWH, top + circleWH), 150f + myrad, 240f - myrad);
		canvas.drawPath(p2, barPaint);

	}

}

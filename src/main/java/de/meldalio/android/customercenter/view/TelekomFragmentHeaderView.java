/*
 * A text view that paints its own title, with size and position interpolated from the header's
 * current height. At the maximum height the text is large and placed at the left and vertical
 * offsets. At the minimum height it is small and centred. Height changes come from adjustHeight
 * (direct deltas), from expand, collapse and snapToNearest (animated with a CountDownTimer) and
 * from collapseImmediately, and all of them act only when the view is resizable. currentHeight
 * drives drawing, while the layout params hold the laid-out height. The static helpers accept any
 * View and ignore views of other types, except setHeight, which works on any view.
 */
package de.meldalio.android.customercenter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.util.TypeFaceCache;

import java.util.concurrent.atomic.AtomicInteger;

public class TelekomFragmentHeaderView extends AppCompatTextView {

    private int textColor;
    /**
     * Pixel bounds for the height, rounded from dimension resources.
     */
    final int maxHeight;
    final int minHeight;
    /*pkg*/ final int maxTextSize;
    /*pkg*/ final int minTextSize;
    final int textOffsetLeft;
    final int textOffsetVertical;
    final float textPadding;
    final float edgePadding;
    final int resizeThreshold;
    /**
     * Precomputed span that onDraw scales by the height fraction.
     */
    final int textSizeRange;

    private Paint textPaint;
    private Paint bluePaint;
    private Paint redPaint;

    private boolean resizable;
    /**
     * The target of the running animation, used to ignore repeated requests for the same height.
     */
    private int targetHeight;
    /**
     * Set to true after inflation, so the first animated change jumps straight to its target.
     * adjustHeight and snapToNearest clear it.
     */
    private boolean skipAnimation;
    private float animationDuration = 0.15F;
    /**
     * At 60 frames per second the tick interval is 16 ms, so the 0.15 s duration (150 ms) yields
     * about nine ticks.
     */
    private int frameRate = 60;
    private boolean animating;
    private CountDownTimer heightAnimator;
    /**
     * The height used for drawing. A value of 0 means it has not been set yet, and onDraw then
     * falls back to the laid-out height.
     */
    private AtomicInteger currentHeight = new AtomicInteger(0);

    public TelekomFragmentHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);


        textColor = getResources().getColor(R.color.gray01);
        maxHeight = Math.round(getResources().getDimension(R.dimen.animated_header_height_max));
        minHeight = Math.round(getResources().getDimension(R.dimen.animated_header_height_min));
        maxTextSize = Math.round(getResources().getDimension(R.dimen.animated_header_textsize_max));
        minTextSize = Math.round(getResources().getDimension(R.dimen.animated_header_textsize_min));
        textOffsetLeft = Math.round(getResources().getDimension(R.dimen.animated_header_textoffset_left_min));
        textOffsetVertical = Math.round(getResources().getDimension(R.dimen.animated_header_textoffset_vertical_max));
        textPadding = getResources().getDimension(R.dimen.bu2_5);
        edgePadding = getResources().getDimension(R.dimen.bu1);
        resizeThreshold = Math.round(getResources().getDimension(R.dimen.bu1));
        textSizeRange = maxTextSize - minTextSize;
        initFromAttributes(attrs);
    }

    /**
     * Writes the layout params of any view, whatever its type, and redraws it. The view must
     * already have layout params.
     */
    public static void setHeight(final View headerView, float height) {
        final ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
        layoutParams.height = Math.round(height);
        headerView.setLayoutParams(layoutParams);
        headerView.invalidate();
    }

    public static void setResizable(final View headerView, boolean resizable) {
        if (!(headerView instanceof TelekomFragmentHeaderView))
            return;

        ((TelekomFragmentHeaderView) headerView).setIsResizable(resizable);
    }

    public static void setTextRes(final View headerView, final int textResId) {
        if (!(headerView instanceof TelekomFragmentHeaderView))
            return;

        // Resource id 0 is never a valid resource, so it is treated as no text.
        if (textResId == 0)
            return;

        ((TelekomFragmentHeaderView) headerView).setTextResId(textResId);
    }

    public static void setHeaderText(final View headerView, String text) {
        if (!(headerView instanceof TelekomFragmentHeaderView))
            return;
        if (text == null)
            return;

        ((TelekomFragmentHeaderView) headerView).setText(text);
        headerView.invalidate();
    }

    private void setIsResizable(boolean resizable) {
        this.resizable = resizable;
    }

    private void setTextResId(int textResId) {
        super.setText(textResId);
    }

    // Update the height
    public void updateHeight(int newHeight) {
        currentHeight.set(newHeight);
        invalidate();
    }

    // Change the height of the header by the given delta
    public boolean adjustHeight(int delta) {

        if (!resizable)
            return false;

        skipAnimation = false;

        boolean changed = false;

        final ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        int currentHeight = layoutParams.height;

        int newHeight = delta + currentHeight;

        if (newHeight > maxHeight)
            newHeight = maxHeight;
        else if (newHeight < minHeight)
            newHeight = minHeight;

        if (currentHeight != newHeight) {
            changed = true;
            // The drawing height is updated before the layout params, so the next draw already
            // uses the new height.
            updateHeight(newHeight);
            layoutParams.height = newHeight;
            this.setLayoutParams(layoutParams);
        }

        return changed;
    }

    // Snap to max or min height
    public boolean snapToNearest() {

        if (!resizable)
            return false;

        skipAnimation = false;

        boolean shouldExpand = false;
        final ViewGroup.LayoutParams layoutParams = this.getLayoutParams();

        float currentHeight = layoutParams.height;
        float maxDelta = maxHeight - currentHeight;
        float minDelta = currentHeight - minHeight;

        if (maxDelta < minDelta) {
            expand();
            shouldExpand = true;
        } else
            collapse();

        return shouldExpand;
    }

    public boolean isCollapsible() {
        final ViewGroup.LayoutParams layoutParams =this.getLayoutParams();
        // True only while resizable and above the minimum height.
        return resizable && (layoutParams.height > minHeight);
    }

    // Animate to the max height
    public void expand() {

        if (!resizable)
            return;

        animateToHeight(maxHeight);
    }

    // Animate to the min height
    public void collapse() {

        if (!resizable)
            return;

        animateToHeight(minHeight);
    }

    public void collapseImmediately() {

        if (!resizable)
            return;

        // Jumps to the minimum height, updating the drawing height and the layout params together.
        updateHeight(minHeight);
        final ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.height = minHeight;
        this.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        String text = (String) super.getText();
        int height = currentHeight.get();
        if (height == 0)
            height = getHeight();
        // 0 at the minimum height and 1 at the maximum. With bounds 50 to 150 and a height of 100
        // the scale is 0.5, so the text size sits halfway between its limits. A non-resizable
        // header always draws at scale 0.
        float scale = resizable
                ? ((height - minHeight) / (float) (maxHeight - minHeight))
                : 0;

        float textSize = minTextSize + textSizeRange * scale;

        textPaint.setTextSize(textSize);
        float textWidth = textPaint.measureText(text);
        float viewWidth = getWidth();
        float padding = 2 * (textPadding + edgePadding);

        // Each pass drops two characters and appends an ellipsis. "abcdef" becomes "abcd…" and
        // then "abc…", until the text fits within the width minus padding on both sides or fewer
        // than two characters remain.
        while (textWidth > viewWidth - padding && text.length() >= 2) {
            text = text.substring(0, text.length() - 2) + "\u2026";
            textWidth = textPaint.measureText(text);
        }


        float textOffsetLeft = this.textOffsetLeft;

        // At scale 0 the left offset becomes (viewWidth - textWidth) / 2, which centres the text.
        // At scale 1 it is the configured left offset.
        float textOffsetMarginLeft = (viewWidth - textWidth) / 2 - textOffsetLeft;
        textOffsetMarginLeft *= (1 - scale);
        textOffsetLeft += textOffsetMarginLeft;



        Paint.FontMetricsInt metrics = textPaint.getFontMetricsInt();
        // Places the middle of the text box, halfway between the font's top and bottom, at half
        // the minimum height, then moves the baseline toward the vertical offset as the scale
        // grows.
        float baseline = minHeight / 2.0F + (-metrics.top - (metrics.bottom + -metrics.top) / 2.0F);
        float textOffsetHeight = baseline + (this.textOffsetVertical - baseline) * scale;
        canvas.drawText(text, textOffsetLeft, textOffsetHeight, textPaint);
    }

    public void setText(String text) {
        super.setText(text);
    }

    private void initFromAttributes(AttributeSet attrs) {

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TelekomFragmentHeaderView);

        // Attribute indices follow the styleable array: 0 is the header text, 1 is resizable and 2
        // is the typeface mode.
        String headerText = ta.getString(0);
        if (StringUtils.notEmpty(headerText))
            super.setText(headerText);

        int typefaceMode = ta.getInt(2, -1);
        Typeface tf = TypeFaceCache.get(getContext().getAssets(), typefaceMode);

        boolean resizable = ta.getBoolean(1, false);
        setIsResizable(resizable);

        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(textColor);
        textPaint.setTextSize(minTextSize);
        textPaint.setTypeface(tf);
        textPaint.setAntiAlias(true);

        skipAnimation = true;

        ta.recycle();

        bluePaint = new Paint();
        int blue = Color.parseColor("#FF5555f9");
        bluePaint.setColor(blue);

        redPaint = new Paint();
        int red = Color.parseColor("#FFf95555");
        redPaint.setColor(red);
    }

    //
    // Animate the view to the given height
    //
    private final void animateToHeight(final float height) {

        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        final int startHeight = layoutParams.height;
        // A one-element array, so the anonymous timer can update the value while the captured
        // variable stays final.
        final int[] current = { startHeight };
        final int target = Math.round(height);

        if (current[0] == target)
            return;

        // Jumps without animating when skipAnimation is set or the distance is below
        // resizeThreshold. Either way skipAnimation is cleared.
        if (skipAnimation || Math.abs(height - current[0]) < resizeThreshold) {

            skipAnimation = false;

            layoutParams.height = target;
            setLayoutParams(layoutParams);

            updateHeight((int) height);

        } else if (!animating || targetHeight != target) {

            // A new timer starts only when none is running or the target differs, so repeated
            // calls toward the same height are ignored.
            targetHeight = target;

            // When growing, apply the target height before animating
            if (height > current[0]) {
                // When growing, the layout is enlarged first so the drawn height has room. When
                // shrinking, the layout keeps its size until onFinish.
                layoutParams.height = target;
                setLayoutParams(layoutParams);
            }

            // Cancels any previous timer so two animations never write the height at the same
            // time.
            if (heightAnimator != null)
                heightAnimator.cancel();

            animating = true;

            final long interval = 1000 / frameRate;

            heightAnimator = new CountDownTimer((long) (animationDuration * 1000), interval) {
                public void onTick(long millisUntilFinished) {

                    // The last tick snaps the value to the target, and onFinish then applies it.
                    if (millisUntilFinished < interval)
                        current[0] = target;

                    else {

                        // Linear progress: halfway through 150 ms, from 50 to 150, gives a drawn
                        // height of 100.
                        float progress = 1 - millisUntilFinished / (animationDuration * 1000);
                        current[0] = Math.round(startHeight + progress * (target - startHeight));

                        updateHeight(current[0]);
                    }
                }

                // Commits the target to both the drawing height and the layout, and clears
                // animating so later requests can start a new timer.
                public void onFinish() {
                    updateHeight(target);
                    layoutParams.height = target;
                    setLayoutParams(layoutParams);
                    animating = false;
                }
            }.start();
        }
    }

}

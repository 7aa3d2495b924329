/*
 * Text view that applies a typeface from the XML font index through the TelekomTextView styleable
 * and TypeFaceCache, and that on API 23 and later uses the simple line-break strategy. The
 * context-only constructor does neither. A stored AttributeSet lets the copying constructor build
 * a new view from the same XML attributes.
 */
package de.meldalio.android.customercenter.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.util.TypeFaceCache;

public class TelekomTextView extends TextView {

    private AttributeSet attrs;

    public TelekomTextView(Context context) {
        super(context);
    }

    public TelekomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        getParameterFromXml(context, attrs);
        setupBreakStrategy();
    }

    public TelekomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.attrs = attrs;
        getParameterFromXml(context, attrs);
        setupBreakStrategy();
    }

    /**
     * Copies layout params, text colours and typeface, then reapplies the XML font and the break
     * strategy. With null attrs the copied typeface is kept.
     */
    public TelekomTextView(Context context, TelekomTextView telekomTextView, int defStyle) {
        super(context, telekomTextView.attrs, defStyle);
        super.setLayoutParams(telekomTextView.getLayoutParams());
        super.setTextColor(telekomTextView.getTextColors());
        super.setTypeface(telekomTextView.getTypeface());

        this.attrs = telekomTextView.attrs;
        getParameterFromXml(context, this.attrs);
        setupBreakStrategy();
    }

    public void getParameterFromXml(Context context, AttributeSet attrs) {
        if (attrs != null) {

            // first attribute of the TelekomTextView styleable holds the font index
            TypedArray tType = context.obtainStyledAttributes(attrs, R.styleable.TelekomTextView);
            int fontTypeIndex = tType.getInt(0, -1);

            // In the layout preview the font index is read but not applied.
            if (isInEditMode()) {
                // no custom font in the layout editor
                tType.recycle();
                return;
            }

            Typeface fontTypeface = TypeFaceCache.get(context.getAssets(), fontTypeIndex);
            setTypeface(fontTypeface);

            tType.recycle();
        }
    }

    /**
     * setBreakStrategy exists only from API 23, hence the version check; older versions keep the
     * default wrapping.
     */
    private void setupBreakStrategy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.setBreakStrategy(LineBreaker.BREAK_STRATEGY_SIMPLE);
        }
    }
}

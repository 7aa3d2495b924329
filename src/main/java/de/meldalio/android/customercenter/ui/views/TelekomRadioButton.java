/*
 * Radio button that takes its typeface from the XML font index through the TelekomTextView
 * styleable and TypeFaceCache, as the other text widgets here do. It also keeps the AttributeSet
 * it was inflated with, so that a second button can be built from an existing one.
 */
package de.meldalio.android.customercenter.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.util.TypeFaceCache;

public class TelekomRadioButton extends RadioButton {

    /**
     * Null for buttons built with only a context; the copying constructor passes it on.
     */
    private AttributeSet attrs;

    public TelekomRadioButton(Context context) {
        super(context);
    }

    public TelekomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        getParameterFromXml(context, attrs);
    }

    public TelekomRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.attrs = attrs;
        getParameterFromXml(context, attrs);
    }

    /**
     * Copies layout params, text colours and typeface from the source, then reapplies the XML
     * font. With non-null attrs the cached font replaces the copied typeface; with null attrs the
     * copied typeface stays.
     */
    public TelekomRadioButton(Context context, TelekomRadioButton telekomTextView, int defStyle) {
        super(context, telekomTextView.attrs, defStyle);
        super.setLayoutParams(telekomTextView.getLayoutParams());
        super.setTextColor(telekomTextView.getTextColors());
        super.setTypeface(telekomTextView.getTypeface());

        this.attrs = telekomTextView.attrs;
        getParameterFromXml(context, this.attrs);
    }

    public void getParameterFromXml(Context context, AttributeSet attrs) {
        if (attrs != null) {

            // first attribute of the TelekomTextView styleable holds the font index
            TypedArray tType = context.obtainStyledAttributes(attrs, R.styleable.TelekomTextView);
            int fontTypeIndex = tType.getInt(0, -1);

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
}

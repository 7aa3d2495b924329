/*
 * Button whose typeface comes from a font index set in XML through the TelekomTextView styleable
 * and is looked up in TypeFaceCache with the app assets. Only the constructors that receive
 * attributes apply it; the context-only constructor keeps the default typeface.
 */
package de.meldalio.android.customercenter.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.util.TypeFaceCache;

public class TelekomButton extends Button {

    public TelekomButton(Context context) {
        super(context);
    }

    public TelekomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        getParameterFromXml(context, attrs);
    }

    public TelekomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getParameterFromXml(context, attrs);
    }

    public void getParameterFromXml(Context context, AttributeSet attrs) {
        if (attrs != null) {

            // first attribute of the TelekomTextView styleable holds the font index
            TypedArray tType = context.obtainStyledAttributes(attrs, R.styleable.TelekomTextView);
            // Reads -1 when the attribute is not set, and that value is still handed to
            // TypeFaceCache.
            int fontTypeIndex = tType.getInt(0, -1);

            // The TypedArray is recycled on both exits, including this early return.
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

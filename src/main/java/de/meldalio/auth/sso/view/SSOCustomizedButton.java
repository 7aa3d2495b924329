/*
 * Button that, when inflated from XML, reads an optional sso_fontName attribute and sets its
 * typeface from that font in the app assets; built from code without attributes, it keeps the
 * default typeface.
 */
package de.meldalio.auth.sso.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import de.meldalio.auth.sso.R;

public class SSOCustomizedButton extends Button {

    public SSOCustomizedButton(Context context) {
        super(context);
        init(null);
    }

    public SSOCustomizedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SSOCustomizedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs){
        if(attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SSOCustomizedButton);
            String fontName = typedArray.getString(R.styleable.SSOCustomizedButton_sso_fontName);
            if (fontName != null) {
                // The attribute holds a file name relative to the assets fonts folder, so
                // sso_fontName "a.ttf" loads fonts/a.ttf.
                Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
                setTypeface(myTypeface);
            }
            // The TypedArray is recycled whether or not a font name was found, returning it to the
            // framework for reuse.
            typedArray.recycle();
        }
    }
}

/*
 * A ScrollView whose measured height can be capped by a custom layout attribute, read once when
 * the view is inflated from XML.
 */
package de.meldalio.android.magentaservice.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import de.meldalio.android.customercenter.R;

/**
 * Extended {@link android.widget.ScrollView} with possibility to set a maximum height.
 */

public class ExtendedScrollView extends ScrollView {

    /**
     * Cap in pixels. It stays null when no attribute was given or the context-only constructor was
     * used, and then onMeasure passes the parent's height spec value through as the limit.
     */
    private Integer maxHeight;

    public ExtendedScrollView(Context context) {
        super(context);
    }

    public ExtendedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExtendedScrollView);
        readAttributes(a);
        // The styled attributes are released right after reading, as TypedArray requires.
        a.recycle();
    }

    /**
     * Read custom attributes.
     *
     * @param a Typed array where attributes are contained.
     */
    private void readAttributes(TypedArray a) {
        for (int i = 0; i < a.getIndexCount(); i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                // maximum height, given in px or dp
                case 0:
                    String value = a.getString(attr);
                    // A value such as "120px" is used as is, while "48dp" is scaled by display
                    // density, so 48 at density 2.0 gives 96; any other unit leaves the cap unset.
                    if (value.contains("px")) {
                        maxHeight = Integer.parseInt(value.replace("px", ""));
                    } else if (value.contains("dp")) {
                        maxHeight = Math.round(Integer.parseInt(value.replace("dp", "")) * getResources().getDisplayMetrics().density);
                    }
                    break;

            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int size = maxHeight != null ? maxHeight : heightMeasureSpec;
        // AT_MOST lets the content be smaller than the cap but never taller.
        int expandSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

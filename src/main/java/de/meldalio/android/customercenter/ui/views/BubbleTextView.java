/*
 * TextView that records its min size, single-line flag, max ems and ellipsize as they are set,
 * because the copy constructor needs those values to build a new bubble mirroring an existing one.
 * Both XML constructors and the copy path read a font value from the TelekomTextView styleable and
 * apply the typeface TypeFaceCache returns for it. onMeasure also stores the raw sizes from the
 * measure specs as the real width and height, which callers can read or overwrite.
 */
package de.meldalio.android.customercenter.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.util.TypeFaceCache;

public class BubbleTextView extends TextView {

    /**
     * Kept from construction so that copies are built from the same XML attributes.
     */
    private AttributeSet attrs;
    private int minHeight;
    private int minWidth;
    /**
     * Size part of the last width spec seen by onMeasure, unless setRealWidth replaced it since.
     */
    private int realWidth;
    private int realHeight;
    private boolean singleLine;

    private int maxEms;
    private TextUtils.TruncateAt ellipsize;


    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        getParameterFromXml(context, attrs);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = attrs;
        getParameterFromXml(context, attrs);
    }

    public BubbleTextView(Context context, BubbleTextView view) {
        this(context, view, null);
    }


    public BubbleTextView(Context context, BubbleTextView view, Integer drawableResoureId) {
        // The copy is created from the source's attributes and this style, so XML values are
        // applied first and the explicit copies below then override them.
        super(context, view.attrs, R.style.application_item_info_text_style);
        // copy the layout parameters of the original view
        LinearLayout.LayoutParams originalParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // A fresh params object is filled field by field, so later changes to the copy's params do
        // not affect the source.
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(originalParams.width, originalParams.height);
        layoutParam.gravity = originalParams.gravity;
        layoutParam.bottomMargin = originalParams.bottomMargin;
        layoutParam.rightMargin = originalParams.rightMargin;
        layoutParam.leftMargin = originalParams.leftMargin;
        layoutParam.topMargin = originalParams.topMargin;
        layoutParam.weight = originalParams.weight;
        layoutParam.width = originalParams.width;
        layoutParam.layoutAnimationParameters = originalParams.layoutAnimationParameters;

        super.setLayoutParams(layoutParam);
        super.setTextColor(view.getTextColors());
        super.setTypeface(view.getTypeface());
        if (drawableResoureId != null)
            super.setBackgroundResource(drawableResoureId);
        else
            super.setBackground(view.getBackground());

        super.setGravity(view.getGravity());
        super.setTextColor(view.getTextColors());
        // getTextSize returns pixels, so passing COMPLEX_UNIT_PX keeps the size unchanged; a
        // source at 42 px gives a copy at 42 px.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getTextSize());
        super.setBottom(view.getBottom());
        super.setTop(view.getTop());
        super.setLeft(view.getLeft());
        super.setRight(view.getRight());
        // The recorded fields are used, so these values are only as current as the last
        // setMinHeight and setMinWidth calls on the source.
        super.setMinHeight(view.minHeight);
        super.setMinWidth(view.minWidth);
        super.setPadding(view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                view.getPaddingBottom());

        // These calls go through this class's overrides, so the copy records the values too and
        // can itself be copied.
        this.setEllipsize(view.ellipsize);
        this.setMaxEms(view.maxEms);
        this.setSingleLine(view.singleLine);
        this.attrs = view.attrs;
        // With non-null attrs this replaces the typeface copied earlier by the one TypeFaceCache
        // returns for the XML font value.
        getParameterFromXml(context, attrs);
    }

    public void getParameterFromXml(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TelekomTextView);
            // The value at index 0 of the styleable, or -1 when the attribute is absent.
            final int fontValue = styledAttributes.getInt(0, -1);

            // In the layout editor no typeface is loaded from the assets; the array is still
            // recycled before returning.
            if (isInEditMode()) {
                styledAttributes.recycle();
                return;
            }

            Typeface typeface = TypeFaceCache.get(context.getAssets(), fontValue);

            this.setTypeface(typeface);
            styledAttributes.recycle();
        }
    }

    @Override
    public void setMinHeight(int height) {
        super.setMinHeight(height);
        minHeight = height;
    }

    @Override
    public void setMinWidth(int width) {
        super.setMinWidth(width);
        minWidth = width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The spec sizes are stored as the real size before super.onMeasure overwrites the
        // measured dimension; for an AT_MOST spec of 300 px, realWidth is 300 whatever width the
        // text finally measures.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        this.setMeasuredDimension(width, height);
        this.realHeight = height;
        this.realWidth = width;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int getRealWidth() {
        return realWidth;
    }

    public void setRealWidth(int realWidth) {
        this.realWidth = realWidth;
    }

    public int getRealHeight() {
        return realHeight;
    }

    public void setRealHeight(int realHeight) {
        this.realHeight = realHeight;
    }

    @Override
    public void setSingleLine() {
        super.setSingleLine();
        this.singleLine=true;
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        this.singleLine=singleLine;
    }

    @Override
    public void setMaxEms(int maxEms) {
        super.setMaxEms(maxEms);
        this.maxEms=maxEms;
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        super.setEllipsize(where);
        // Stores the value TextView reports after setting, not the argument.
        this.ellipsize=super.getEllipsize();
    }
}

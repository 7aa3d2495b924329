package de.meldalio.android.customercenter.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.TypedValue;

/**
 * EditText that picks the largest text size between a minimum and a maximum such that the text
 * fits the inner area and the line limit. The size is found by binary search and cached per text
 * length.
 */
public class AutoResizeEditText extends TelekomEditText {

    private static final String NLN = "NLN";
    /**
     * Created only in setTypeface. The size tester and getLineCount both use it, so setTypeface
     * must have run before either is called.
     */
    private TextPaint paint;

    private interface SizeTester {

        /**
         * This method is called by the size tester in order to check if the
         * text fits into the area given.
         *
         * @param suggestedSize Size of text to be tested
         * @param availableSpace available space in which text must fit
         * @return an integer < 0 if after applying {@code suggestedSize} to
         *         text, it takes less space than {@code availableSpace}, > 0
         *         otherwise
         */
        public int onTestSize(int suggestedSize, RectF availableSpace);

    }

    private static final int NO_LINE_LIMIT = -1;
    private final RectF _availableSpaceRect = new RectF();
    /**
     * Keyed by text length, not content, so "abc" and "xyz" share one cached size. A value of 0
     * means "not cached".
     */
    private final SparseIntArray _textCachedSizes = new SparseIntArray();
    private final SizeTester _sizeTester;
    private float _maxTextSize, _minTextSize;
    private int _widthLimit;

    private int _maxLines;
    private float _spacingMult = 1.0f;
    private float _spacingAdd = 0.0f;
    private boolean _enableSizeCache = true;
    /**
     * Stays false until the constructor ends, so resize requests made during superclass
     * construction return at once.
     */
    private boolean _initiallized = false;

    public AutoResizeEditText(final Context context) {
        this(context, null, 0);
    }

    public AutoResizeEditText(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoResizeEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // using the minimal recommended font size
        _minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                12,
                getResources().getDisplayMetrics());
        // The size in effect at construction, for example from XML or style, becomes the upper
        // bound of the search.
        _maxTextSize = getTextSize();

        if (_maxLines == 0) {
            // no value was assigned during construction
            _maxLines = NO_LINE_LIMIT;
        }


        // sizeTester is used in efficientTextSearch method
        _sizeTester = new SizeTester() {
            final RectF textRect = new RectF();

            @SuppressWarnings("deprecation")
            @Override
            public int onTestSize(final int suggestedSize, final RectF availableSpace) {
                // Changes the shared paint; the view's own text size is set only after the search
                // ends.
                paint.setTextSize(suggestedSize);
                final String text = getText().toString();
                // Reads _maxLines through the overridden getter.
                final boolean singleline = getMaxLines() == 1;

                if (singleline) {
                    // A single line does not wrap, so height is one line's spacing and width is
                    // the full measured text.
                    textRect.bottom = paint.getFontSpacing();
                    textRect.right = paint.measureText(text);
                } else {
                    final StaticLayout layout = new StaticLayout(text,
                            paint,
                            _widthLimit,
                            Layout.Alignment.ALIGN_NORMAL,
                            _spacingMult,
                            _spacingAdd,
                            true);
                    Log.d(NLN, "Current Lines = " + Integer.toString(layout.getLineCount()));
                    Log.d(NLN, "Max Lines = " + Integer.toString(AutoResizeEditText.this.getMaxLines()));
                    // a size that needs more lines than allowed is too big
                    if ((AutoResizeEditText.this.getMaxLines() != NO_LINE_LIMIT) && (layout.getLineCount() > AutoResizeEditText.this.getMaxLines())) {
                        return 1;
                    }
                    // get the displayed max line width
                    textRect.bottom = layout.getHeight();
                    // The widest laid-out line is used, not _widthLimit, so containment tests the
                    // width the text actually takes.
                    int usedTextWidth = -1;
                    for (int i = 0; i < layout.getLineCount(); i++) {
                        if (usedTextWidth < layout.getLineWidth(i)) {
                            usedTextWidth = (int) layout.getLineWidth(i);
                        }
                    }
                    textRect.right = usedTextWidth;
                }
                // Both rectangles start at the origin, so contains() compares sizes only.
                textRect.offsetTo(0, 0);
                if (availableSpace.contains(textRect)) {
                    // may be too small, don't worry we will find the best match
                    return -1;
                }
                // else, too big
                return 1;
            }
        };

        _initiallized = true;
    }

    private boolean adjustTextSize = true;

    public void setAdjustTextSize(boolean adjustTextSize) {
        this.adjustTextSize = adjustTextSize;
    }

    //This is a cheapo for now and needs to traverse the whole text!
    @Override
    public int getLineCount() {
        // Lays out the whole text on every call, at the size the paint was last set to.
        return new StaticLayout(getText().toString(),
                paint,
                _widthLimit,
                Layout.Alignment.ALIGN_NORMAL,
                _spacingMult,
                _spacingAdd,
                true).getLineCount();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        if (paint == null) {
            paint = new TextPaint(getPaint());
        }
        paint.setTypeface(typeface);

        super.setTypeface(typeface);
    }

    /**
     * When text size is changed programmatically, we should not cache any old text sizes.
     * Make sure to set appropriate MAX and MIN sizes first!
     */
    @Override
    public void setTextSize(final float size) {
        // The value is in scaled points, as on the platform, and is converted to pixels here.
        _maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                size,
                getResources().getDisplayMetrics());
        _textCachedSizes.clear();
        adjustTextSize();
    }

    @Override
    public void setMaxLines(final int maxlines) {
        super.setMaxLines(maxlines);
        _maxLines = maxlines;
        // Every line setter also updates _maxLines, because getMaxLines() returns that field.
        reAdjust();
    }

    @Override
    public int getMaxLines() {
        return _maxLines;
    }

    @Override
    public void setSingleLine() {
        super.setSingleLine();
        _maxLines = 1;
        reAdjust();
    }

    @Override
    public void setSingleLine(final boolean singleLine) {
        super.setSingleLine(singleLine);
        if (singleLine) {
            _maxLines = 1;
        } else {
            // Turning single line off removes the line limit entirely.
            _maxLines = NO_LINE_LIMIT;
        }
        reAdjust();
    }

    @Override
    public void setLines(final int lines) {
        super.setLines(lines);
        _maxLines = lines;
        reAdjust();
    }

    /**
     * When text size is changed programmatically, we should not cache any old text sizes.
     * Make sure to set appropriate MAX and MIN sizes first!
     */
    @Override
    public void setTextSize(final int unit, final float size) {
        final Context c = getContext();
        Resources r;

        if (c == null) {
            r = Resources.getSystem();
        } else {
            r = c.getResources();
        }

        _maxTextSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
        _textCachedSizes.clear();
        adjustTextSize();
    }

    @Override
    public void setLineSpacing(final float add, final float mult) {
        super.setLineSpacing(add, mult);
        _spacingMult = mult;
        _spacingAdd = add;
    }

    /**
     * Set the lower text size limit and invalidate the view
     *
     * @param minTextSize to set
     */
    public void setMinTextSize(final float minTextSize) {
        _minTextSize = minTextSize;
        reAdjust();
    }

    private void reAdjust() {
        // The superclass constructor calls this before the cache field is initialised.
        if (_initiallized) {
            _textCachedSizes.clear();
        }
        adjustTextSize();
    }

    private void adjustTextSize() {
        if (!_initiallized) {
            return;
        }
        // Bounds are truncated to whole pixels, e.g. 36.75f becomes 36.
        final int startSize = (int) _minTextSize;
        final int heightLimit = getMeasuredHeight() - getCompoundPaddingBottom()
                - getCompoundPaddingTop();

        _widthLimit = getMeasuredWidth() - getCompoundPaddingLeft()
                - getCompoundPaddingRight();

        // Before the first measure the width is 0 or less and nothing is computed; onSizeChanged
        // triggers the adjustment again later.
        if (_widthLimit <= 0) {
            return;
        }

        _availableSpaceRect.right = _widthLimit;
        _availableSpaceRect.bottom = heightLimit;

        // When resizing is off, the available space is still updated but the text size is left as
        // it is.
        if (!adjustTextSize) {
            return;
        }

        // Goes through super in px so that _maxTextSize and the cache stay unchanged.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                efficientTextSizeSearch(startSize,
                        (int) _maxTextSize,
                        _sizeTester,
                        _availableSpaceRect));
    }

    public void setEnableSizeCache(final boolean enable) {
        _enableSizeCache = enable;
        _textCachedSizes.clear();
        adjustTextSize();
    }

    private int efficientTextSizeSearch(final int start, final int end, final SizeTester sizeTester, final RectF availableSpace) {
        if (!_enableSizeCache) {
            return binarySearch(start,
                    end,
                    sizeTester,
                    availableSpace);
        }
        final String text = getText().toString();

        int key;
        if (text == null) {
            key = 0;
        } else {
            key = text.length();
        }

        // SparseIntArray returns 0 for a missing key, which is why 0 stands for a cache miss.
        int size = _textCachedSizes.get(key);
        if (size != 0) {
            return size;
        }
        size = binarySearch(start,
                end,
                sizeTester,
                availableSpace);
        _textCachedSizes.put(key, size);
        return size;
    }

    private int binarySearch(final int start, final int end, final SizeTester sizeTester, final RectF availableSpace) {
        // hi starts at end, so the maximum size itself is tested too. Example: start 12 and
        // end 40 give lo 12, hi 40 and a first mid of 26.
        int lastBest = start, lo = start, hi = end, mid = 0;
        while (lo <= hi) {
            // + binds tighter than >>>, so this is (lo + hi) >>> 1. The unsigned shift keeps the
            // midpoint non-negative even if the sum overflows.
            mid = lo + hi >>> 1;
            final int midValCmp = sizeTester.onTestSize(mid, availableSpace);
            if (midValCmp < 0) {
                lastBest = lo;
                lo = mid + 1;
            } else if (midValCmp > 0) {
                hi = mid - 1;
                lastBest = hi;
            } else {
                return mid;
            }
        }
        // make sure to return last best
        // this is what should always be returned
        return lastBest;

    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        // Every edit clears the cached sizes and reruns the size search.
        reAdjust();
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // Cleared before any size change, since cached sizes depend on the available area.
        _textCachedSizes.clear();
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a real change of width or height triggers resizing.
        if ((w != oldw) || (h != oldh)) {
            reAdjust();
        }
    }
}

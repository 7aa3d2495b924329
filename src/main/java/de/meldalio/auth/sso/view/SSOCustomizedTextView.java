/*
 * Text view that can take a font from the sso_fontName XML attribute and turns HTML links in its
 * text into clickable spans that report the clicked URL to a listener instead of opening it.
 * attachClickable parses the text as HTML, swaps every URLSpan for a NonUnderlinedClickableSpan
 * over the same range, and sets the result as the view's text. LinkMovementMethod is set both at
 * construction and after each attach so that taps reach those spans.
 */
package de.meldalio.auth.sso.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import de.meldalio.auth.sso.R;

public class SSOCustomizedTextView extends TextView {
    public SSOCustomizedTextView(Context context) {
        super(context);
        init(null);
    }

    public SSOCustomizedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SSOCustomizedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs){
        if(attrs != null) {
            // The font lookup is the same as in the other customized views: the name is a file
            // under the assets fonts folder.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SSOCustomizedTextView);
            String fontName = typedArray.getString(R.styleable.SSOCustomizedTextView_sso_fontName);
            if(fontName != null) {
                Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
                setTypeface(myTypeface);
            }
            typedArray.recycle();
        }
        // Set even without attributes, so links in text set later are clickable from the start.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Receives the tapped view and the href of the link that was tapped.
     */
    public interface LinkOnClickListener {
        void onClick(View view, String url);
    }

    public void attachClickable(String text, final LinkOnClickListener listener) {
        // The text is read as HTML, so anchor tags become URLSpans and characters such as < or &
        // are read as markup.
        Spanned spannedText = Html.fromHtml(text);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spannedText);
        Object[] spans = stringBuilder.getSpans(0, text.length(), URLSpan.class);

        // Each URLSpan is replaced in turn; text with no links is set back unchanged apart from
        // HTML parsing.
        for (final URLSpan span : (URLSpan[]) spans ) {

            final int linkStart = stringBuilder.getSpanStart(span);
            final int linkEnd = stringBuilder.getSpanEnd(span);
            final int flags = stringBuilder.getSpanFlags(span);

            // The new span captures the original URLSpan, so its URL is still available after the
            // span is removed from the text.
            ClickableSpan clickable = new NonUnderlinedClickableSpan() {
                @Override
                public void onClick(View view) {
                    listener.onClick(view, span.getURL());
                }
            };

            // Reusing the link's start, end and flags makes the new span cover exactly the same
            // characters.
            stringBuilder.setSpan(clickable, linkStart, linkEnd, flags);
            // With the URLSpan gone, only the listener-backed span is left to handle a tap on that
            // range.
            stringBuilder.removeSpan(span);
        }
        setText(stringBuilder);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Turns the links in the current text of this view into clickable spans.
     * @param listener
     * listener that is called with the URL of the clicked link
     */
    public void attachClickable(LinkOnClickListener listener) {
        // The current text is flattened to a plain String first, so only links still written as
        // HTML in that text become clickable; spans already in the text are dropped.
        attachClickable(getText().toString(), listener);
    }
}

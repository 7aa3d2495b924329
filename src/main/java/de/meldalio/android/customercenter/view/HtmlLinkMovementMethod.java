package de.meldalio.android.customercenter.view;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * {@link android.text.method.LinkMovementMethod} technically provides android links support but handling those links should be implemented in each case.
 * It is required manually handling the links like this example for getting cross application link supports.
 */
public class HtmlLinkMovementMethod extends LinkMovementMethod {
    /**
     * Handles taps on links itself so a subclass decides how a URL opens.
     */
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts touch coordinates to text layout coordinates: padding removed, scroll
            // added.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

            // Only the first span at the tapped offset is used; returning true keeps the parent
            // from opening the link as well.
            if (link.length != 0) {
                onClick(link[0].getURL());
                return true;
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * Does nothing here; subclasses override it to handle the URL.
     */
    protected void onClick(String url){}
}

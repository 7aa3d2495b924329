/*
 * Abstract clickable span that keeps the framework's default link drawing but turns the underline
 * off; subclasses supply onClick.
 */
package de.meldalio.auth.sso.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NonUnderlinedClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}

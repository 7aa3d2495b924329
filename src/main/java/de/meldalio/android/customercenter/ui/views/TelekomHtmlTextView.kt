/*
 * Shows non-empty text as HTML: the string is wrapped in html tags unless it starts or ends with
 * one, passed through HtmlTagHandler.prepareHtml, then parsed in legacy mode with an
 * HtmlTagHandler for tags.
 */
package de.meldalio.android.customercenter.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.text.HtmlCompat
import de.meldalio.android.customercenter.util.html.HtmlTagHandler

class TelekomHtmlTextView(context: Context?, attrs: AttributeSet?) : TelekomTextView(context, attrs) {
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Null or empty text skips super.setText entirely, so the view keeps whatever it showed
        // before.
        if (text != null && text.isNotEmpty()) {
            var t = text.toString()
            t = if (!t.startsWith("<html>") && !t.endsWith("</html>")) "<html>$t</html>" else t
            val spanned = HtmlCompat.fromHtml(HtmlTagHandler.prepareHtml(t), HtmlCompat.FROM_HTML_MODE_LEGACY, null, HtmlTagHandler())
            super.setText(spanned, type)
        }
    }
}

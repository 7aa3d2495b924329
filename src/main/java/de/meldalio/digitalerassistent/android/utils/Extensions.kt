/*
 * Extensions for sizing and filling chat text views: conversions using the system display density,
 * a setter that hides empty text, and a renderer that turns assistant message HTML into clickable
 * text. The renderer parses the HTML via FontUtils.fromHtml and swaps each {{link}} placeholder
 * for the matching media label. It then scans the finished text for web addresses. Both kinds of
 * link get the hyperlink colour and report clicks to the optional ChatCallback.
 */
package de.meldalio.digitalerassistent.android.utils

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Media
import de.meldalio.digitalerassistent.android.api.assi.model.v3.MediaType
import de.meldalio.digitalerassistent.android.main.adapter.callback.ChatCallback
import de.meldalio.digitalerassistent.android.main.adapter.model.AssistantChatModel

/**
 * Divides by the system display density and truncates, so at density 2.0, 100.dp gives 50, and at
 * 1.5, 5.dp gives 3.
 */
inline val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Multiplies by the density and truncates toward zero, so at density 1.5, 3.px gives 4 (from 4.5).
 */
inline val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Null and empty both set GONE, which removes the view from layout; the old text stays set.
 */
fun TextView.setTextOrHide(string: String?) {
    if (string.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        text = string
        visibility = View.VISIBLE
    }
}

/**
 * Null content renders as empty text, and the view is made visible in every case.
 */
fun TextView.replaceMediaLinks(model: AssistantChatModel, chatCallback: ChatCallback?) {
    val htmlText = FontUtils.fromHtml(model.content ?: "")
    val spannableText: SpannableStringBuilder = SpannableStringBuilder(htmlText)
    if (model.mediaList != null && model.mediaList!!.isNotEmpty()) {
        var mediaIndex = 0
        val placeholder = "{{link}}"
        // Each placeholder is replaced by the label of the media entry at the same position
        while (spannableText.contains(placeholder)) {
            try {
                val text = model.mediaList!![mediaIndex].label
                val url = model.mediaList!![mediaIndex].url
                // The first remaining placeholder is always taken, so placeholders are used left
                // to right: with two entries, "a {{link}} b {{link}}" becomes "a L0 b L1".
                val startIndex = spannableText.indexOf(placeholder)
                spannableText.replace(startIndex, startIndex + placeholder.length, text)
                // The click handler reads finalIndex, because a captured var would show mediaIndex
                // after later increments.
                val finalIndex = mediaIndex
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        L.d("On web api placeholder link click for: $url")
                        chatCallback?.onMediaElementClicked(model.mediaList!![finalIndex])
                    }
                }
                // The span covers the inserted label rather than the placeholder, since replace
                // has already changed the text length.
                spannableText.setSpan(
                    clickableSpan,
                    startIndex,
                    startIndex + text.length,
                    0
                )
                spannableText.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context, R.color.dias_hyperlink_color
                        )
                    ),
                    startIndex,
                    startIndex + text.length,
                    0
                )
            } catch (exception: IndexOutOfBoundsException) {
                L.e("replace Media Link index error! text = $spannableText and ${exception.message}")
                // No media left for the remaining placeholders, they would never be replaced
                if (mediaIndex >= model.mediaList!!.size) break
            }
            // Also runs after a caught exception, so the next pass reaches the size check.
            mediaIndex++
        }
    }
    // Runs on the text after placeholder replacement, so a label that looks like an address also
    // gets a URL span. Each match ends at the first whitespace.
    val urlLinkPattern = "www.[^\\s]+|http[^\\s]+".toRegex()
    val matchResultseq = urlLinkPattern.findAll(spannableText.toString())
    for (urlString in matchResultseq) {
        L.d("Regex Match for text link: ${urlString.value} ${urlString.range}")
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                L.d("On external link click found in url regex: ${urlString.value}")
                // The matched text is passed as two of the Media arguments.
                chatCallback?.onUrlLinkClicked(
                    Media(
                        MediaType.Url.parameter,
                        urlString.value,
                        urlString.value
                    )
                )
            }
        }
        // Regex ranges are inclusive, while the end given to setSpan is exclusive, hence last + 1.
        spannableText.setSpan(
            clickableSpan,
            urlString.range.first,
            urlString.range.last + 1,
            0
        )
        spannableText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context, R.color.dias_hyperlink_color
                )
            ),
            urlString.range.first,
            urlString.range.last + 1,
            0
        )
    }
    text = spannableText
    visibility = View.VISIBLE
}

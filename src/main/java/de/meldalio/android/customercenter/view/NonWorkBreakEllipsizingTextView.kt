/*
 * Truncates its text at word boundaries and appends " ..." when it would exceed maxLines, doing
 * the ellipsizing itself instead of the platform. Each outside text change stores the full string
 * and flags an update. The next onDraw measures that string with a StaticLayout, shortens it and
 * writes it back, while a guard flag stops that write from replacing the stored original.
 * Listeners in the list are told only when the ellipsized state flips.
 */
package de.meldalio.android.customercenter.view

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import de.meldalio.android.customercenter.ui.views.TelekomTextView

/**
 * TextView, der den Text an Leerzeichen abschneidet, wenn die maximale Zeilenanzahl erreicht ist.
 */
class NonWorkBreakEllipsizingTextView(context: Context, attrs: AttributeSet) : TelekomTextView(context, attrs) {
    private val listeners: MutableList<EllipsizeListener> = ArrayList()
    private var originalText: String? = null
    private var ellipsized = false
    private var needsUpdate = false
    private var settingText = false
    private var lineSpacingExtra = 0.0f

    /**
     * Listener for states of Ellipsize.
     */
    interface EllipsizeListener {
        fun onEllipsizeChanged(ellipsized: Boolean)
    }

    /**
     * Measures with the view's paint, content width and line spacing, without extra font padding,
     * so the line count matches what is drawn.
     */
    private fun buildLayout(workingText: String): Layout {
        return StaticLayout(workingText, paint,
                width - paddingLeft - paddingRight, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
                lineSpacingExtra, false)
    }

    private fun updateEllipsis() {
        val maxLines = maxLines
        var ellipsized = false
        var workingText = originalText as String
        // maxLines of -1 means no line limit here, so no layout is built and the full text is
        // kept.
        val layout = if (maxLines != -1) buildLayout(workingText) else null
        if (layout != null && layout.lineCount > maxLines) {
            // Cuts at the end of the last allowed line; with maxLines 2 that is the end of line
            // index 1.
            val lineEnd = layout.getLineEnd(maxLines - 1)
            workingText = workingText.substring(0, lineEnd)
            workingText = workingText.trim { it <= ' ' }
            // Drops trailing words one at a time until text plus suffix fits; if no space remains
            // the loop stops, so a single long word can still exceed maxLines.
            while (buildLayout("$workingText$ELLIPSIS_SUFFIX").lineCount > maxLines) {
                val lastSpace = workingText.lastIndexOf(' ')
                if (lastSpace == -1) {
                    break
                }
                workingText = workingText.substring(0, lastSpace)
            }
            workingText += ELLIPSIS_SUFFIX
            ellipsized = true
        }
        if (workingText != text) {
            // Setting text calls onTextChanged; this flag stops it from overwriting originalText
            // with the shortened string and flagging another update.
            settingText = true
            try {
                text = workingText
            } finally {
                settingText = false
            }
        }
        needsUpdate = false
        // Listeners hear only changes of state, not every recompute.
        if (ellipsized != this.ellipsized) {
            this.ellipsized = ellipsized
            for (listener in listeners) {
                listener.onEllipsizeChanged(this.ellipsized)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (needsUpdate) {
            // Clears platform ellipsizing through super, because this class's own setEllipsize
            // ignores every call.
            super.setEllipsize(null)
            updateEllipsis()
        }
        super.onDraw(canvas)
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        super.onTextChanged(text, start, before, after)
        if (!settingText) {
            originalText = text.toString()
            needsUpdate = true
        }
    }

    override fun setLineSpacing(add: Float, mult: Float) {
        // Kept so buildLayout measures with the same extra spacing the view draws with.
        lineSpacingExtra = add
        super.setLineSpacing(add, mult)
    }

    override fun setEllipsize(where: TextUtils.TruncateAt) {
        // Ellipsizing is done by this view itself
    }

    companion object {
        private const val ELLIPSIS_SUFFIX = " ..."
    }
}

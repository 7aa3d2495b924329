/*
 * A chat option button styled in code, with fixed 36.px height, wrap-content width and a 6.px end
 * margin. bind fills it from one Option and marks it selected when the option is preferred, and
 * disabling also dims it.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Option
import de.meldalio.digitalerassistent.android.utils.px
import de.meldalio.digitalerassistent.android.utils.LayoutUtils

class SelectOptionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        // These LinearLayout params assume the parent is a LinearLayout.
        val params: ViewGroup.LayoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                36.px
            )
        (params as LinearLayout.LayoutParams).setMargins(
            0,
            0,
            6.px,
            0
        )
        layoutParams = params
        // Removing the state list animator drops the default press elevation animation, so only
        // the selector drawable shows the state.
        stateListAnimator = null
        gravity = Gravity.CENTER
        background = ContextCompat.getDrawable(context, R.drawable.selector_option_button)
        // A null transformation method shows the option text as given instead of in all caps.
        transformationMethod = null
    }

    fun bind(option: Option) {
        typeface = ResourcesCompat.getFont(context, R.font.tele_grotesk_screen_bold)
        // A bare float passed to textSize is taken as scaled pixels, here 16sp.
        textSize = 16f
        text = option.content
        setTextColor(Color.parseColor("#262626"))
        // The selected state drives the selector_option_button background, so preferred options
        // look different.
        isSelected = option.preferred
    }

    override fun setEnabled(enabled: Boolean) {
        // The alpha is set from LayoutUtils before the enabled flag changes, so disabled buttons
        // are dimmed.
        alpha = LayoutUtils.getAlphaForEnabled(enabled)
        super.setEnabled(enabled)
    }
}

/*
 * Draws an oval inset by one seventh of the view on each side and fills it with a linear gradient
 * from startColour to endColour. Changing startColour or gradientAngle invalidates the view so
 * onDraw repaints with the new value.
 */
package de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import de.meldalio.digitalerassistent.android.R

import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * View that creates an ellipse.
 *
 * @param context Context of the parent.
 * @param attrs Attributes set on the view.
 * @param defStyleAttr Default style attribute.
 */
internal class EllipseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var shapeDrawable = ShapeDrawable(OvalShape())
    var startColour: Int = ContextCompat.getColor(context, R.color.dias_magenta)
        set(value) {
            field = value
            invalidate()
        }

    /**
     * A plain property with no custom setter, so a new value is only drawn at the next
     * invalidation from elsewhere.
     */
    var endColour = 0
    var gradientAngle = GRADIENT_ANGLE
        set(value) {
            field = value
            invalidate()
        }

    companion object {
        const val GRADIENT_ANGLE = 105.0
    }

    /**
     * A new LinearGradient is built on each draw, which the lint check flags.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        shapeDrawable.apply {
            setBounds(
                (width * (1 / 7f)).roundToInt(),
                (height * (1 / 7f)).roundToInt(),
                (width * (6 / 7f)).roundToInt(),
                (height * (6 / 7f)).roundToInt()
            )
            // The gradient starts at the inset box's bottom-left corner. Its end point comes from
            // the angle and radius measured from the view's origin, not from the start point.
            val startX = width * (1 / 7f)
            val startY = height * (6 / 7f)
            val angle = Math.toRadians(gradientAngle)
            val radius = min(width, height) * (5 / 7f)
            // For a 700 by 700 view at 105 degrees: radius 500, start (100, 600), end about (-129,
            // 483).
            val endX = cos(angle) * radius
            val endY = sin(angle) * radius
            val gradient = LinearGradient(
                startX,
                startY,
                endX.toFloat(),
                endY.toFloat(),
                startColour,
                endColour,
                Shader.TileMode.CLAMP
            )
            paint.shader = gradient
            paint.isAntiAlias = true
            draw(canvas)
        }
    }
}

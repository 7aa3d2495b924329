package de.meldalio.digitalerassistent.android.main.ui.ratingchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.utils.L
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Rating chart for showing rating values in a pie-like chart.
 */
class PieRatingChart @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * These are created in init, which bind calls. onDraw only uses them once a config is bound,
     * so they are set by then.
     */
    private lateinit var piePaint: Paint
    private lateinit var sweepGradientPaint: Paint
    private lateinit var labelPaint: Paint
    private lateinit var pieStrokePaint: Paint

    private var piePath = Path()
    private var pieStrokePath = Path()

    /**
     * These are reused and recalculated in every onDraw, so no rect is allocated per frame.
     */
    private val outerCircleBounds = RectF()
    private val innerCircleBounds = RectF()
    private val innerInnerCircleBounds = RectF()

    var pieChartCallback: PieChartCallback? = null

    private var pieChartConfig: PieChartConfig? = null

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).layout(l, t, r, b)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec for both dimensions measures the view square, so the circle sized
        // from the width also fits the height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onDraw(canvas: Canvas?) {
        pieChartConfig?.let { config ->

            if (!config.isValid()) {
                // An invalid config draws nothing and logs on every draw.
                L.e("Piechartconfig is not correct.")
                return
            }

            outerCircleBounds.apply {
                left = 0f
                top = 0f
                bottom = height.toFloat()
                right = width.toFloat()
            }

            // For example, a 300 px wide view with PIE_HEIGHT 58 and GRADIENT_PIE_HEIGHT 3 gives
            // radii 150, 92 and 89, with labels on radius 121.
            val outerCircleRadius = outerCircleBounds.width() / 2
            val innerCircleRadius = outerCircleRadius - PieChartConfig.PIE_HEIGHT
            val betweenOuterAndInnerRadius = (outerCircleRadius + innerCircleRadius) / 2
            val innerInnerCircleRadius = innerCircleRadius - PieChartConfig.GRADIENT_PIE_HEIGHT

            val outerCircleCenterX = outerCircleBounds.centerX()
            val outerCircleCenterY = outerCircleBounds.centerY()

            innerCircleBounds.apply {
                left = outerCircleCenterX - innerCircleRadius
                top = outerCircleCenterY - innerCircleRadius
                bottom = outerCircleCenterY + innerCircleRadius
                right = outerCircleCenterX + innerCircleRadius
            }

            innerInnerCircleBounds.apply {
                left = outerCircleCenterX - innerInnerCircleRadius
                top = outerCircleCenterY - innerInnerCircleRadius
                bottom = outerCircleCenterY + innerInnerCircleRadius
                right = outerCircleCenterX + innerInnerCircleRadius
            }

            val pieChartItemCount = config.pieDataList().size
            // For example, a sweep of 270 over 5 pies gives 54 per pie. With no pies this is Float
            // infinity, but the loop below then never runs.
            val sweepAnglePerPie = config.sweepAngle() / pieChartItemCount

            var currentAngle = config.startAngle()
            canvas?.let { canvas ->

                // draw each pie separately together with its label
                config.pieDataList().forEach { pieData ->

                    adaptPieAndLabelPaintBy(pieData)
                    drawPie(canvas, innerCircleBounds, outerCircleBounds, currentAngle, sweepAnglePerPie, piePaint, true)
                    // The label sits at the middle angle of its pie, e.g. 27 for a 54° pie
                    // starting at 0.
                    drawLabel(canvas, pieData.labelText, betweenOuterAndInnerRadius, currentAngle + sweepAnglePerPie / 2f)

                    currentAngle += sweepAnglePerPie
                }

                // The gradient ring is drawn after the pies as one piece over the whole sweep,
                // without strokes.
                setInnerInnerPieGradient(config.startAngle(), outerCircleCenterX, outerCircleCenterY)
                drawPie(canvas, innerInnerCircleBounds, innerCircleBounds, config.startAngle(), config.sweepAngle(), sweepGradientPaint, false)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled) {
            // Events are still consumed while disabled, but no selection happens.
            return true
        }

        event?.let { motionEvent ->

            pieChartConfig?.let { config ->

                when (motionEvent.action) {
                    // Selection happens on lift only. Returning true below also consumes
                    // ACTION_DOWN, which the view needs in order to receive the later ACTION_UP.
                    MotionEvent.ACTION_UP -> {
                        val touchX = motionEvent.x
                        val touchY = motionEvent.y

                        // Touches outside the pie ring, including on the inner gradient ring,
                        // select nothing.
                        if (isTouchInsideOfPies(touchX, touchY)) {

                            calculateTouchedPie(motionEvent, config)?.let {
                                updateSelectedPieDataFromPieDataList(it, config)
                                invalidate()
                            }
                        }
                    }
                }
            }
        }

        return true
    }

    /**
     * Calculates the [PieData] which was touched in the pie chart.
     */
    private fun calculateTouchedPie(motionEventAction: MotionEvent,
                                    pieChartConfig: PieChartConfig): PieData? {
        val angleFromTouchPoint = calculateAngleByTouch(motionEventAction.x, motionEventAction.y)
        var currentPieStartAngle = pieChartConfig.startAngle()
        var currentPieEndAngle = pieChartConfig.startAngle()
        // This uses the same split as onDraw, so hit testing matches the drawn pies. An empty list
        // leaves the loop unrun and returns null.
        val sweepAnglePerPie = pieChartConfig.sweepAngle() / pieChartConfig.pieDataList().size

        var touchedPie: PieData? = null

        pieChartConfig.pieDataList().forEach {

            currentPieEndAngle += sweepAnglePerPie

            // convert angles to be within 0 to 360°, otherwise angle calculation might not be correct
            val normalizedPieStartAngle = currentPieStartAngle % 360
            val normalizedPieEndAngle = currentPieEndAngle % 360

            // The second branch covers a pie crossing 0°: start 300 with sweep 90 ends at 390 %
            // 360 = 30, so a touch at 10 or 320 hits it. Bounds are exclusive, so a touch exactly
            // on an edge hits no pie. If several match, the last one wins.
            if ((angleFromTouchPoint < normalizedPieEndAngle && angleFromTouchPoint > normalizedPieStartAngle) || normalizedPieStartAngle > normalizedPieEndAngle && (angleFromTouchPoint < normalizedPieEndAngle || angleFromTouchPoint > normalizedPieStartAngle)) {
                touchedPie = it
            }

            currentPieStartAngle += sweepAnglePerPie
        }

        return touchedPie
    }

    /**
     * Updates the [isSelected] property for the pie data from the given pieChartConfig.
     */
    private fun updateSelectedPieDataFromPieDataList(touchedPie: PieData,
                                                     pieChartConfig: PieChartConfig) {
        pieChartConfig.pieDataList().forEach {
            // Pies are compared by id, not by label or color, so pies that look equal stay
            // distinct.
            if (it.id == touchedPie.id) {
                // The callback fires before the flags change, even when the pie is already
                // selected. Its value is null for a non-numeric label.
                pieChartCallback?.onItemSelected(it.getValue())
                it.isSelected = true
            } else {
                // Clearing all the others keeps at most one pie selected, as isValid requires.
                it.isSelected = false
            }
        }
    }

    /**
     * Returns [true], if the given touch point is inside of the drawn pies.
     */
    private fun isTouchInsideOfPies(touchX: Float, touchY: Float): Boolean {
        // calculate distance from touch point to center of circle, and check this again with radius and pie height
        val distance = sqrt((touchX - outerCircleBounds.centerX()).toDouble().pow(2.0) + (touchY - outerCircleBounds.centerY()).toDouble().pow(2.0))
        val pieHeight = PieChartConfig.PIE_HEIGHT
        // The ring is open at both ends, so a touch exactly on either radius misses.
        return distance > (outerCircleBounds.width() / 2 - pieHeight) && distance < (outerCircleBounds.width() / 2)
    }

    /**
     * Calculates the angle from the circle center to the touch point.
     */
    private fun calculateAngleByTouch(touchX: Float, touchY: Float): Float {
        val distanceX = touchX - outerCircleBounds.centerX()
        val distanceY = touchY - outerCircleBounds.centerY()
        val angleToXAxis = Math.toDegrees(acos(distanceY / sqrt(distanceX.toDouble().pow(2.0) + distanceY.pow(2f).toDouble()))).toFloat()

        // if touchX is larger than center of circle, we actually calculate the reflected angle which is larger than 180°
        return ((if (touchX > outerCircleBounds.centerX()) 360f - angleToXAxis else angleToXAxis) + 90f) % 360
    }

    /**
     * Paints are recreated on every bind.
     */
    fun bind(pieChartConfig: PieChartConfig) {
        this.pieChartConfig = pieChartConfig
        init()
    }

    /**
     * Adapts the paint color for the pie view and the text paint color and typeface of the label
     * view depending on whether the given [pieData] is selected or not.
     */
    private fun adaptPieAndLabelPaintBy(pieData: PieData) {
        if (pieData.isSelected) {
            piePaint.color = pieData.selectedBackgroundColor
            labelPaint.apply {
                typeface = ResourcesCompat.getFont(context, R.font.tele_grotesk_screen_bold)
                color = PieChartConfig.LABEL_SELECTED_TEXT_COLOR
            }
        } else {
            piePaint.color = PieChartConfig.PIE_UNSELECTED_BACKGROUND_COLOR
            labelPaint.apply {
                typeface = ResourcesCompat.getFont(context, R.font.tele_grotesk_screen_thin)
                color = PieChartConfig.LABEL_UNSELECTED_TEXT_COLOR
            }
        }
    }

    private fun setInnerInnerPieGradient(startAngle: Float,
                                         x: Float,
                                         y: Float) {
        val colors = intArrayOf(
            Color.parseColor("#76060F"),
            Color.parseColor("#960614"),
            Color.parseColor("#AB0316"),
            Color.parseColor("#D6001D"),
            Color.parseColor("#FF2122"),
            Color.parseColor("#FF8500"),
            Color.parseColor("#FFB000"),
            Color.parseColor("#FFDD00"),
            Color.parseColor("#FFFA03"),
            Color.parseColor("#AEFB00"),
            Color.parseColor("#3DE000")
        )

        // SweepGradient positions are fractions of a full turn starting at 3 o'clock, and past 0.9
        // the last color holds. With a sweep of 270 only the stops up to 0.75 fall on the drawn
        // ring.
        val sweepGradient = SweepGradient(x, y, colors, floatArrayOf(0f, 0.08f, 0.17f, 0.26f, 0.34f, 0.43f, 0.52f, 0.61f, 0.70f, 0.79f, 0.9f))
        val matrix = Matrix()
        // Rotating by startAngle moves the gradient's zero to where the first pie begins, so the
        // colors follow the pies.
        matrix.setRotate(startAngle, x, y)
        sweepGradient.setLocalMatrix(matrix)
        sweepGradientPaint.shader = sweepGradient
    }

    /**
     * Draws the label text for a given index by position.
     *
     * @param canvas to draw on
     * @param labelText to print
     * @param betweenOuterAndInnerRadius where the label should be printed
     * @param angle which is needed to calculate text position
     */
    private fun drawLabel(canvas: Canvas,
                          labelText: String,
                          betweenOuterAndInnerRadius: Float,
                          angle: Float) {
        val labelPositionX = getPointX(innerCircleBounds.centerX(), betweenOuterAndInnerRadius, angle)
        val labelPositionY = getPointY(innerCircleBounds.centerY(), betweenOuterAndInnerRadius, angle)

        // the y position of the text is the lower (descent) value of the circle, so we have to subtract from the center (ascent) to manually assign to the middle of the graph
        val y = labelPositionY - (labelPaint.descent() + labelPaint.ascent()) / 2

        canvas.drawText(labelText, labelPositionX, y, labelPaint)
    }

    /**
     * Draws a pie chart depending on the given parameters and the piePaint value.
     *
     * @param canvas on which the pie will be drawn
     * @param innerCircleBounds which is the rect of the paths smaller circle
     * @param outerCircleBounds which is the rect of the paths larger circle
     * @param startAngle of the pie
     * @param sweepAngle size of the pie from start to end angle counted clock wise
     * @param paint to draw with
     * @param drawWithStroke whether there should be a stroke around the pieData
     */
    private fun drawPie(canvas: Canvas,
                        innerCircleBounds: RectF,
                        outerCircleBounds: RectF,
                        startAngle: Float,
                        sweepAngle: Float,
                        paint: Paint,
                        drawWithStroke: Boolean) {
        piePath.reset()

        val innerCircleRadius = innerCircleBounds.width() / 2f
        val outerCircleRadius = outerCircleBounds.width() / 2f

        val startInnerCircleAngleX = getPointX(innerCircleBounds.centerX(), innerCircleRadius, startAngle)
        val startInnerCircleAngleY = getPointY(innerCircleBounds.centerY(), innerCircleBounds.height() / 2f, startAngle)
        piePath.moveTo(startInnerCircleAngleX, startInnerCircleAngleY)

        // The inner arc runs clockwise and the outer arc later runs back with -sweepAngle.
        // Together with the two lines, this outlines a single ring segment.
        piePath.addArc(innerCircleBounds, startAngle, sweepAngle)

        val endOuterCircleAngleX = getPointX(outerCircleBounds.centerX(), outerCircleRadius, startAngle + sweepAngle)
        val endOuterCircleAngleY = getPointY(outerCircleBounds.centerY(), outerCircleBounds.height() / 2f, startAngle + sweepAngle)
        piePath.lineTo(endOuterCircleAngleX, endOuterCircleAngleY)

        piePath.addArc(outerCircleBounds, startAngle + sweepAngle, -sweepAngle)

        piePath.lineTo(startInnerCircleAngleX, startInnerCircleAngleY)
        canvas.drawPath(piePath, paint)

        if (drawWithStroke) {
            // Strokes are drawn after the fill so they lie on top of it.
            drawPieStrokes(canvas, startAngle, sweepAngle, innerCircleBounds, outerCircleBounds, endOuterCircleAngleX, endOuterCircleAngleY, startInnerCircleAngleX, startInnerCircleAngleY)
        }
    }

    /**
     * Draws the strokes to separate the pies optically.
     *
     * @param canvas on which we draw
     * @param pieStartAngle where the pie starts
     * @param pieSweepAngle the sweep of the pie
     * @param innerCircleBounds rect of the circle
     * @param outerCircleBounds rect of the circle
     * @param endOuterCircleAngleX x of the pieDatas anchor point
     * @param endOuterCircleAngleY y of the pieDatas anchor point
     * @param startInnerCircleAngleX x of the pieDatas anchor point
     * @param startInnerCircleAngleY y of the pieDatas anchor point
     */
    private fun drawPieStrokes(canvas: Canvas,
                               pieStartAngle: Float,
                               pieSweepAngle: Float,
                               innerCircleBounds: RectF,
                               outerCircleBounds: RectF,
                               endOuterCircleAngleX: Float,
                               endOuterCircleAngleY: Float,
                               startInnerCircleAngleX: Float,
                               startInnerCircleAngleY: Float) {

        // Each pie draws both of its radial edges, so an edge shared by neighbours is drawn twice.
        var strokeStartX = getPointX(innerCircleBounds.centerX(), innerCircleBounds.width() / 2f, pieStartAngle + pieSweepAngle)
        var strokeStartY = getPointY(innerCircleBounds.centerY(), innerCircleBounds.height() / 2f, pieStartAngle + pieSweepAngle)
        var strokeEndX = getPointX(outerCircleBounds.centerX(), outerCircleBounds.width() / 2f, pieStartAngle)
        var strokeEndY = getPointY(outerCircleBounds.centerY(), outerCircleBounds.height() / 2f, pieStartAngle)

        pieStrokePath.reset()
        pieStrokePath.moveTo(strokeStartX, strokeStartY)
        pieStrokePath.lineTo(endOuterCircleAngleX, endOuterCircleAngleY)
        canvas.drawPath(pieStrokePath, pieStrokePaint)

        pieStrokePath.reset()
        pieStrokePath.moveTo(strokeEndX, strokeEndY)
        pieStrokePath.lineTo(startInnerCircleAngleX, startInnerCircleAngleY)
        canvas.drawPath(pieStrokePath, pieStrokePaint)
    }

    private fun init() {
        piePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        piePaint.style = Paint.Style.FILL

        sweepGradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        labelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        labelPaint.textAlign = Paint.Align.CENTER
        labelPaint.textSize = PieChartConfig.LABEL_TEXT_SIZE

        pieStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        pieStrokePaint.strokeWidth = PieChartConfig.STROKE_WIDTH
        pieStrokePaint.color = PieChartConfig.STROKE_COLOR
        pieStrokePaint.style = Paint.Style.STROKE

        // ViewGroup skips onDraw by default, and without this call the chart draws nothing.
        setWillNotDraw(false)
    }

    /**
     * Returns the x point of a circle depending on the degree.
     *
     * @param startX origin of the y axis
     * @param radius distance of that point to the origin
     * @param degree on which angle the point will be calculated
     *
     * @return newX x value
     */
    private fun getPointX(startX: Float, radius: Float, degree: Float): Float {
        // sin(π/2 − θ) equals cos θ, so this is center + r·cos θ. Together with getPointY on a
        // downward y axis, angles run clockwise from 3 o'clock, like Canvas arcs.
        return (startX + (radius * sin((-degree * PI / 180) + (PI / 2)))).toFloat()
    }

    /**
     * Returns the y point of a circle depending on the degree.
     *
     * @param startY origin of the x axis
     * @param radius distance of that point to the origin
     * @param degree on which angle the point will be calculated
     *
     * @return newY y value
     */
    private fun getPointY(startY: Float, radius: Float, degree: Float): Float {
        // This equals center + r·sin θ, so 90° gives center + r, the lowest point on screen.
        return (startY + (radius * cos((-degree * PI / 180) + (PI / 2)))).toFloat()
    }

    interface PieChartCallback {
        /**
         * The value comes from PieData.getValue and is null when the label is not a number.
         */
        fun onItemSelected(value: Int?)
    }
}

package de.meldalio.digitalerassistent.android.main.ui.ratingchart

import android.graphics.Color
import de.meldalio.digitalerassistent.android.utils.L
import de.meldalio.digitalerassistent.android.utils.px

/**
 * Interface for the pie rating chart configuration.
 */
interface PieChartConfig {
    /**
     * Returns a list of all [PieData]s, which shall be included into this chart.
     */
    fun pieDataList(): List<PieData>

    /**
     * Returns the angle, where this chart shall start drawing the pies.
     */
    fun startAngle(): Float

    /**
     * Returns the sweep of all pies. This will be done starting from [startAngle] counted clock
     * wise.
     */
    fun sweepAngle(): Float

    /**
     * Checks, if this configuration is valid, which means either each pie has a valid value and
     * color or there are no pies at all. Also returns true, if [startAngle] and [sweepAngle] are
     * correct, which means, they are between 0 and 360 degrees.
     */
    fun isValid(): Boolean {
        // Checks run in order, and the first failure logs and returns false. Both angle bounds are
        // inclusive, so 0 and 360 pass.
        if (startAngle() < 0 || startAngle() > 360) {
            L.e("startAngle must be between 0 and 360°")
            return false
        }

        if (sweepAngle() < 0 || sweepAngle() > 360) {
            L.e("sweepAngle must be between 0 and 360°")
            return false
        }

        // An empty list passes every pie check, so a chart with no pies counts as valid.
        pieDataList().forEach {
            if (!it.isValid()) {
                L.e("pieData in pieDataList is not correct")
                return false
            }
        }

        // Touch selection keeps this rule by clearing every other pie when one is picked.
        if (areMorePieDataSelectedThan(1)) {
            L.e("only none or one pieData is allowed to be selected")
            return false
        }

        return true
    }

    /**
     * Returns true, if [pieDataList] includes more selected [PieData]s than given
     * [selectedCount].
     *
     * @param selectedCount The amount of selected [PieData]s this shall be checked against
     */
    fun areMorePieDataSelectedThan(selectedCount: Int): Boolean {
        // With selectedCount 1 this is true only when two or more pies are selected.
        return pieDataList().count { it.isSelected } > selectedCount
    }

    companion object {

        /**
         * Color.WHITE is a compile-time constant, so it can be const. Color.rgb results cannot.
         */
        const val LABEL_SELECTED_TEXT_COLOR = Color.WHITE

        val LABEL_TEXT_SIZE = 18.px.toFloat()

        val LABEL_UNSELECTED_TEXT_COLOR = Color.rgb(117, 117, 117)

        val PIE_UNSELECTED_BACKGROUND_COLOR = Color.rgb(249, 249, 249)

        /**
         * This is in raw pixels, unlike the heights and the text size, which go through px.
         */
        const val STROKE_WIDTH = 3f

        val STROKE_COLOR = Color.rgb(226, 226, 226)

        val PIE_HEIGHT = 58.px

        val GRADIENT_PIE_HEIGHT = 3.px
    }
}

/*
 * Reports each size change of this LinearLayout to the optional callback as old and new height;
 * the first layout reports an old height of 0.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class BottomContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var callback: BottomContainerCallback? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        callback?.onBottomContainerHeightChange(oldh, h)
    }
}

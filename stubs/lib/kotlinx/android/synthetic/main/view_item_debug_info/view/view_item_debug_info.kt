// Stand-in for the Kotlin Android Extensions synthetic view accessors of layout view_item_debug_info (the compiler plugin does not exist here).
package kotlinx.android.synthetic.main.view_item_debug_info.view

import android.view.View
import android.widget.TextView

import de.meldalio.digitalerassistent.android.R

val View.tvDebugInfo: TextView get() = findViewById<TextView>(R.id.tvDebugInfo)!!
val View.tvDebugInfoRight: TextView get() = findViewById<TextView>(R.id.tvDebugInfoRight)!!

// Stand-in for the Kotlin Android Extensions synthetic view accessors of layout view_list_debug_info (the compiler plugin does not exist here).
package kotlinx.android.synthetic.main.view_list_debug_info.view

import android.view.View
import android.widget.TextView

import de.meldalio.digitalerassistent.android.R

val View.tvSection: TextView get() = findViewById<TextView>(R.id.tvSection)!!
val View.tvTitle: TextView get() = findViewById<TextView>(R.id.tvTitle)!!
val View.tvSubLine: TextView get() = findViewById<TextView>(R.id.tvSubLine)!!

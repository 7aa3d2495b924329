// Stand-in for the Kotlin Android Extensions synthetic view accessors of layout view_item_bubble_user (the compiler plugin does not exist here).
package kotlinx.android.synthetic.main.view_item_bubble_user.view

import android.view.View
import android.widget.TextView

import de.meldalio.digitalerassistent.android.R

val View.tvUserInput: TextView get() = findViewById<TextView>(R.id.tvUserInput)!!

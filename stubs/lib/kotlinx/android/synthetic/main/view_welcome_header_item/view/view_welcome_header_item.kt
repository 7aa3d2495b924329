// Stand-in for the Kotlin Android Extensions synthetic view accessors of layout view_welcome_header_item (the compiler plugin does not exist here).
package kotlinx.android.synthetic.main.view_welcome_header_item.view

import android.view.View
import android.widget.TextView

import de.meldalio.digitalerassistent.android.R

val View.tvWelcomeTitle: TextView get() = findViewById<TextView>(R.id.tvWelcomeTitle)!!
val View.tvWelcomeText: TextView get() = findViewById<TextView>(R.id.tvWelcomeText)!!

// Stand-in for the Kotlin Android Extensions synthetic view accessors of layout view_rating_item (the compiler plugin does not exist here).
package kotlinx.android.synthetic.main.view_rating_item.view

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import de.meldalio.digitalerassistent.android.R

val View.tvRatingTitle: TextView get() = findViewById<TextView>(R.id.tvRatingTitle)!!
val View.btnSendRating: Button get() = findViewById<Button>(R.id.btnSendRating)!!
val View.llRatingContainer: LinearLayout get() = findViewById<LinearLayout>(R.id.llRatingContainer)!!

// Stand-in for the Kotlin Android Extensions synthetic view accessors of layout view_waiting_item (the compiler plugin does not exist here).
package kotlinx.android.synthetic.main.view_waiting_item.view

import android.view.View
import android.widget.Button
import android.widget.TextView

import de.meldalio.digitalerassistent.android.R

val View.tvWaitingHeadline: TextView get() = findViewById<TextView>(R.id.tvWaitingHeadline)!!
val View.tvWaitingContent: TextView get() = findViewById<TextView>(R.id.tvWaitingContent)!!
val View.btnSendAction: Button get() = findViewById<Button>(R.id.btnSendAction)!!

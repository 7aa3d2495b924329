// Stand-in for the Kotlin Android Extensions synthetic view accessors of layout view_quick_reply_scroll_container (the compiler plugin does not exist here).
package kotlinx.android.synthetic.main.view_quick_reply_scroll_container.view

import android.view.View
import android.widget.LinearLayout

import de.meldalio.digitalerassistent.android.R

val View.quickReplyContainer: LinearLayout get() = findViewById<LinearLayout>(R.id.quickReplyContainer)!!

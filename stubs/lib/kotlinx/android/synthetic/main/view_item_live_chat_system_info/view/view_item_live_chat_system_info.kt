// Stand-in for the Kotlin Android Extensions synthetic view accessors of layout view_item_live_chat_system_info (the compiler plugin does not exist here).
package kotlinx.android.synthetic.main.view_item_live_chat_system_info.view

import android.view.View
import android.widget.TextView

import de.meldalio.digitalerassistent.android.R

val View.tvSystemInfo: TextView get() = findViewById<TextView>(R.id.tvSystemInfo)!!

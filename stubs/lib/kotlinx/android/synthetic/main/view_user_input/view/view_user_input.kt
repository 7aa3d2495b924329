// Stand-in for the Kotlin Android Extensions synthetic view accessors of layout view_user_input (the compiler plugin does not exist here).
package kotlinx.android.synthetic.main.view_user_input.view

import android.view.View
import android.widget.EditText
import android.widget.ImageButton

import de.meldalio.digitalerassistent.android.R

val View.etInput: EditText get() = findViewById<EditText>(R.id.etInput)!!
val View.btnSend: ImageButton get() = findViewById<ImageButton>(R.id.btnSend)!!

// Stand-in for the Kotlin Android Extensions synthetic view accessors of layout view_user_select_option_picker (the compiler plugin does not exist here).
package kotlinx.android.synthetic.main.view_user_select_option_picker.view

import android.view.View
import android.widget.Button

import de.meldalio.digitalerassistent.android.R

val View.btnOpenPickerDialog: Button get() = findViewById<Button>(R.id.btnOpenPickerDialog)!!

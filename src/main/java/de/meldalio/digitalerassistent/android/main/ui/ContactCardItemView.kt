/*
 * Renders one contact card: the layout is inflated at construction, and bind fills the title,
 * description and icon from a Contact.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Contact
import de.meldalio.digitalerassistent.android.api.assi.model.v3.ContactType
import de.meldalio.digitalerassistent.android.utils.LayoutUtils

internal class ContactCardItemView(context: Context) : LinearLayout(context) {
    init {
        LayoutUtils.inflateLayout(context, this, R.layout.view_item_contact)
    }

    /**
     * Can be called again on the same view to show another contact, since each field is
     * overwritten.
     */
    fun bind(contact: Contact) {
        findViewById<TextView>(R.id.tvLabel).text = contact.title
        findViewById<TextView>(R.id.tvDescription).text = contact.description
        addIcon(contact)
    }

    private fun addIcon(contact: Contact) {
        // The raw type is resolved through ContactType.getTypeFor, and both Chat and every other
        // type are given the hotline drawable.
        val type = ContactType.getTypeFor(contact.type)
        when (type) {
            ContactType.Chat -> findViewById<ImageView>(R.id.ivIcon).setImageResource(
                    R.drawable.icn_contact_hotline
            )
            else -> findViewById<ImageView>(R.id.ivIcon).setImageResource(
                    R.drawable.icn_contact_hotline
            )
        }
    }
}

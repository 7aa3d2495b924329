/*
 * Builds a category list item for one Contact kind, taking its display name, teaser text and icon
 * from the resource ids that the enum constant carries.
 */
package de.meldalio.android.customercenter.serviceandhelp.backend.parsertypes

import de.meldalio.android.customercenter.R

class ServiceContact(val contactType: ServiceContact.Contact) : ICategoryItems() {

    var nameId: Int = -1
    var teaserId: Int = -1

    /**
     * Runs after the property initializers, so the -1 defaults are always replaced by the
     * contact's resource ids.
     */
    init {
        this.nameId = -1
        this.teaserId = -1
        this.icon = contactType.icon
        this.nameId = contactType.contactName
        this.teaserId = contactType.teaser
    }

    enum class Contact constructor(val contactName: Int, val icon: Int, val teaser: Int) {

        MAGIC_BUTTON(R.string.service_contact_item_telekom, R.drawable.ic_contact, R.string.service_contact_item_telekom_des), VIDEO_IDENT(R.string.service_contact_item_video_indent, R.drawable.ic_video_ident, R.string.service_contact_item_video_indent_des)

    }

}

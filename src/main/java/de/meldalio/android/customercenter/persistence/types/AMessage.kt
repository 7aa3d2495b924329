/*
 * Holds the content of one message in mutable fields: texts given directly or as resource ids that
 * default to 0, button and link texts, icon, reload flag and an optional listener.
 */
package de.meldalio.android.customercenter.persistence.types

import de.meldalio.android.customercenter.ui.listener.AMessageActionListener

class AMessage {
    var title = ""
    var iconResourceId = 0
    var isReloadingEnabled = false
    var messageResourceId = 0
    var message = ""
    var titleResourceId = 0
    var positiveButtonTextResourceId = 0
    var negativeButtonTextResourceId = 0
    var neutralButtonTextResourceId = 0
    var linkTextResourceId = 0
    var aMessageActionListener: AMessageActionListener? = null
}

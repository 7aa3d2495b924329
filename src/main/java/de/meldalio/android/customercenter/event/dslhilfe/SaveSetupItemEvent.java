/*
 * Carries one SetupItem reference, set by the constructor, for a receiver to act on.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SetupItem;

public class SaveSetupItemEvent {
    public SetupItem item;

    public SaveSetupItemEvent(SetupItem item) {
        this.item = item;
    }
}

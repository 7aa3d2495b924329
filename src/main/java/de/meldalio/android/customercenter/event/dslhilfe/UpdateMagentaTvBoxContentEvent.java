/*
 * Wraps a MagentaTvBoxConfiguration in one public mutable content field, set by the only
 * constructor.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.MagentaTvBoxConfiguration;

public class UpdateMagentaTvBoxContentEvent {
    public MagentaTvBoxConfiguration content;

    public UpdateMagentaTvBoxContentEvent(MagentaTvBoxConfiguration content) {
        this.content = content;
    }
}

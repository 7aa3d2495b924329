/*
 * Holds one WlanFlowConfiguration in a public content field, assigned by the only constructor.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.WlanFlowConfiguration;

public class UpdateWlanFlowContentEvent {
    public WlanFlowConfiguration content;

    public UpdateWlanFlowContentEvent(WlanFlowConfiguration content) {
        this.content = content;
    }
}

/*
 * Carries a single SpeedHomeWifiConfiguration in content, stored unchanged by the one constructor.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SpeedHomeWifiConfiguration;

public class UpdateSpeedHomeWifiContentEvent {
    public SpeedHomeWifiConfiguration content;

    public UpdateSpeedHomeWifiContentEvent(SpeedHomeWifiConfiguration content) {
        this.content = content;
    }
}

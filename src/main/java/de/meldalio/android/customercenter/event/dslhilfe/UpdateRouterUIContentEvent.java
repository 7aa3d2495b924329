/*
 * Holds a RouterUIConfiguration in a public content field, stored as given by the only
 * constructor.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterUIConfiguration;

public class UpdateRouterUIContentEvent {
    public RouterUIConfiguration content;

    public UpdateRouterUIContentEvent(RouterUIConfiguration content) {
        this.content = content;
    }
}

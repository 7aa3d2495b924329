/*
 * Wraps one RouterUpdateConfiguration reference in a public field named content, set by the
 * constructor.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterUpdateConfiguration;

public class UpdateRouterUpdateContentEvent {
    public RouterUpdateConfiguration content;

    public UpdateRouterUpdateContentEvent(RouterUpdateConfiguration content) {
        this.content = content;
    }
}

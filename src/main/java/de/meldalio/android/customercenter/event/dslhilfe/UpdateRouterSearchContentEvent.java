/*
 * Delivers one RouterSearchConfiguration in the public content field; the constructor stores the
 * reference it is given.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterSearchConfiguration;

public class UpdateRouterSearchContentEvent {
    public RouterSearchConfiguration content;

    public UpdateRouterSearchContentEvent(RouterSearchConfiguration content) {
        this.content = content;
    }
}

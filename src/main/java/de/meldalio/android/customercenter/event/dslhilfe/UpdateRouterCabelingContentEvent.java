/*
 * Carries a RouterCabelingConfiguration as its only content, assigned by the single constructor
 * and open to later reassignment.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterCabelingConfiguration;

public class UpdateRouterCabelingContentEvent {
    public RouterCabelingConfiguration content;

    public UpdateRouterCabelingContentEvent(RouterCabelingConfiguration content) {
        this.content = content;
    }
}

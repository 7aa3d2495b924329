/*
 * Wraps a RouterSetupConfiguration as content, set from the only constructor argument, with no
 * other state.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterSetupConfiguration;

public class UpdateSetupRouterContentEvent {
    public RouterSetupConfiguration content;

    public UpdateSetupRouterContentEvent(RouterSetupConfiguration content) {
        this.content = content;
    }
}

/*
 * Carries a RouterUpdateFunctionConfiguration as content. The field is public and mutable, so
 * receivers can read or replace it.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterUpdateFunctionConfiguration;

public class UpdateRouterUpdateFunctionContentEvent {
    public RouterUpdateFunctionConfiguration content;

    public UpdateRouterUpdateFunctionContentEvent(RouterUpdateFunctionConfiguration content) {
        this.content = content;
    }
}

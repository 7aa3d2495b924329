package de.meldalio.android.customercenter.persistence.db.help;

import de.meldalio.android.magentaservice.model.ObjectReference;

/**
 * A section divider of a help list (apps, links, videos, documents, customer service); kept in no
 * table, its title comes from the list element.
 */
public class ListDivider extends ActionObject {

    public ListDivider(ObjectReference objectReference) {
        super(objectReference);
    }
}

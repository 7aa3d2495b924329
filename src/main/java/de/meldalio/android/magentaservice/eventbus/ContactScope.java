package de.meldalio.android.magentaservice.eventbus;

import de.meldalio.android.customercenter.persistence.db.help.ListObject;

/**
 * Posted to open the contact channels of a help topic.
 */
public class ContactScope {

    private final ListObject listObject;

    public ContactScope(ListObject listObject) {
        this.listObject = listObject;
    }

    public ListObject getListObject() {
        return listObject;
    }
}

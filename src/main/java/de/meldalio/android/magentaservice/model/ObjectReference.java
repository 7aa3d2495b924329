package de.meldalio.android.magentaservice.model;

import de.meldalio.android.magentaservice.model.util.ObjectType;

/**
 * Points at one help item by its type and its id in that type's table.
 */
public interface ObjectReference {

    Long getChildId();

    ObjectType getObjectType();
}

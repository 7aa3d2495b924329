package de.meldalio.android.customercenter.persistence.db.help;

/**
 * Gson target for one "ListElement" entry of the content file; adds nothing to ListElement.
 */
public class ListElementType extends ListElement {
}

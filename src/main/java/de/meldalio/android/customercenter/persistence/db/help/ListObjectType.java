package de.meldalio.android.customercenter.persistence.db.help;

/**
 * Gson target for one "ListObject" entry of the content file; adds nothing to ListObject.
 */
public class ListObjectType extends ListObject {
}

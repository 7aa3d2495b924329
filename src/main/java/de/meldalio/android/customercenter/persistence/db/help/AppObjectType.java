package de.meldalio.android.customercenter.persistence.db.help;

/**
 * Gson target for one "AppObject" entry of the content file; adds nothing to AppObject.
 */
public class AppObjectType extends AppObject {
}

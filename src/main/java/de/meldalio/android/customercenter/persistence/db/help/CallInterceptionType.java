package de.meldalio.android.customercenter.persistence.db.help;

/**
 * Gson target for one "CallInterception" entry of the content file; adds nothing to CallInterception.
 */
public class CallInterceptionType extends CallInterception {
}

package de.meldalio.android.customercenter.persistence.db.help;

/**
 * Gson target for one "Html" entry of the content file; adds nothing to Html.
 */
public class HtmlType extends Html {
}

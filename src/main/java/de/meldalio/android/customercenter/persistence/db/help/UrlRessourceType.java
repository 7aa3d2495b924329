package de.meldalio.android.customercenter.persistence.db.help;

/**
 * Gson target for one "UrlRessource" entry of the content file; adds nothing to UrlRessource.
 */
public class UrlRessourceType extends UrlRessource {
}

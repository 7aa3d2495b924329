package de.meldalio.android.customercenter.persistence.db.help;

/**
 * Gson target for one "DeepLink" entry of the content file; adds nothing to DeepLink.
 */
public class DeepLinkType extends DeepLink {
}

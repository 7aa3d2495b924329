package de.meldalio.android.customercenter.persistence.db.help;

/**
 * Gson target for one "Contact" entry of the content file; adds nothing to Contact.
 */
public class ContactType extends Contact {
}

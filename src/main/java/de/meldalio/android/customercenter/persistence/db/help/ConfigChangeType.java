/*
 * Subclass of ConfigChange adding only an empty no-argument constructor.
 */
package de.meldalio.android.customercenter.persistence.db.help;

public class ConfigChangeType extends de.meldalio.android.customercenter.persistence.db.help.ConfigChange {

    public ConfigChangeType() {

    }
}

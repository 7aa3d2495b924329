/*
 * Adds nothing to EmailTemplate and inherits all of its fields and behaviour.
 */
package de.meldalio.android.customercenter.persistence.db.help;

public class EmailTemplateType extends EmailTemplate {
}

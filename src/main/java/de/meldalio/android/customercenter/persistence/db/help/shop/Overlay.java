/*
 * Declares an empty type with no fields or methods.
 */
package de.meldalio.android.customercenter.persistence.db.help.shop;

public class Overlay {

}

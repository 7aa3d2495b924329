/*
 * A ListContent that also carries an array of hero ids.
 */
package de.meldalio.android.customercenter.persistence.db.help.shop;

public class Page extends ListContent {
    public int[] hero;
}

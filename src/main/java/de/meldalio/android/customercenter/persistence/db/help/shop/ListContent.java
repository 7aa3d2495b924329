/*
 * Base data holder of an id and title, extended by Page.
 */
package de.meldalio.android.customercenter.persistence.db.help.shop;

public class ListContent {
    public int id;
    public String title;
}

/*
 * Data holder linking content (contentId) into a list (listId), with type, title and icon.
 */
package de.meldalio.android.customercenter.persistence.db.help.shop;

public class ListElement {

    public int id;
    public int listId;
    public int contentId;
    public String title;
    public String contentType;
    public ListContent content;
    public String icon;

}

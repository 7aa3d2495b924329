/*
 * Plain data for one switch row: a title, a key and a checked flag.
 */
package de.meldalio.android.customercenter.view;

public class CheckBoxListItemModel {
    public String title;
    public String key;
    public boolean checked;
}

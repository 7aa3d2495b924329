/*
 * Plain data holder pairing an id with text, button, icon, color and alignment strings.
 */
package de.meldalio.android.customercenter.persistence.db.help.shop;

public class Disturber {
    public String alignment;
    public int id;
    public String text;
    public String button;
    public String icon;
    public String color;
}

package de.meldalio.android.customercenter.persistence.db.help.shop;

/**
 * One entry of the "urls" list of the shop configuration.
 */
public class Url {
    public int id;
    public String url;
}

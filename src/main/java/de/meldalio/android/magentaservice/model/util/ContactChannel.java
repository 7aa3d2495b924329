package de.meldalio.android.magentaservice.model.util;

/**
 * Channel of a help-database contact; the names are the contact types of the content files.
 */
public enum ContactChannel {
    phone, videochat, magicbutton, shop
}

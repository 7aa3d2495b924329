package de.meldalio.android.customercenter.event;

/**
 * triggered by UI actions when user wants to show photo selector dialog
 * event is observed in {@link de.meldalio.android.customercenter.view.MainActivity}  and triggers intent with
 * available photo intents (e.g. galleries, dropbox)
 */
public class PhotosharePickFromAlbumEvent {
}

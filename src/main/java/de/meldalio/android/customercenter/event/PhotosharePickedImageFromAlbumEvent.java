package de.meldalio.android.customercenter.event;

/**
 * triggered from {@link de.meldalio.android.customercenter.view.MainActivity} when picking from
 * photo apps has been finished
 * event is observed at {@link de.meldalio.android.customercenter.view.fragments.PhotoShareStartFragment}
 * to continue upload
 */

public class PhotosharePickedImageFromAlbumEvent {
    public String imageUri; // uri to picked image

    /**
     * The uri stays a String; no parsing or null check happens here, so receivers must handle
     * both.
     */
    public PhotosharePickedImageFromAlbumEvent(String imageUri) {

        this.imageUri = imageUri;
    }
}

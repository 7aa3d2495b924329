package de.meldalio.android.magentaservice.model;

/**
 * Content whose text the user may copy to the clipboard.
 */
public interface CopyEnabled {

    boolean isEnableCopyToClipboard();
}

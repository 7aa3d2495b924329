package de.meldalio.android.customercenter.event;

/**
 * Carries no data. Asks the user to install a PDF viewer.
 */
public class InstallPdfViewerEvent {
    //Event without parameters
}

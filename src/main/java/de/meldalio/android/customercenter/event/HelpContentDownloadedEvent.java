package de.meldalio.android.customercenter.event;

/**
 * Carries no data. Sent once the help content has downloaded.
 */
public class HelpContentDownloadedEvent extends UpdateEvent {
    //Event without further information
}

package de.meldalio.android.customercenter.event;

/**
 * Used to inform activity that the user wants to leave PhotoHelp as he clicked
 * "Leave PhotoHelp"
 */

public class PhotoHelpConfirmQuitEvent {

}

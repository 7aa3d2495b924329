package de.meldalio.android.customercenter.event;

/**
 * Used to inform activity that the user wants to leave the acquire picture page and may eventually view
 * the privacy policy
 */

public class PhotoHelpTransitionToPolicyEvent {

}

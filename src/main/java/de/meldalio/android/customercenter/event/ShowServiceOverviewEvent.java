package de.meldalio.android.customercenter.event;

/**
 * Used to inform MainActivity to show the service overview.
 */
public class ShowServiceOverviewEvent {

}

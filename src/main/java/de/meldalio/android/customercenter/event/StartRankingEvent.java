package de.meldalio.android.customercenter.event;

/**
 * Starts the ranking service and activity if a ranking enabled activity is launched.
 */
public class StartRankingEvent {
}

package de.meldalio.android.customercenter.event;

/**
 * Posted from eg MessagesFragment when clicking on sim prompt
 */

public class StartSimUserLoginEvent {
}

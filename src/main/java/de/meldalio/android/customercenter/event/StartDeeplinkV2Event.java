package de.meldalio.android.customercenter.event;

/**
 * Posted from WelcomeActivity to launch v2 deeplink (webframe url)
 */
public class StartDeeplinkV2Event {
}

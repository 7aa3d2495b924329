package de.meldalio.android.customercenter.event;

/**
 * Field-less event type whose arrival alone carries the signal to its receivers.
 */
public class SplashScreenToGuidedTourEvent
{
}

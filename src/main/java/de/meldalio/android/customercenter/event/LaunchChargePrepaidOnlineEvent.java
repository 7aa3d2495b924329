package de.meldalio.android.customercenter.event;

/**
 * Carries no data. Opens online prepaid charging.
 */
public class LaunchChargePrepaidOnlineEvent  {
    //Event without parameters
}

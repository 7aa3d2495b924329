/*
 * Carries no data. The type itself is the whole signal to reload channel infos.
 */
package de.meldalio.android.customercenter.event;

@SuppressWarnings("PublicField")
public class ContactReloadGetChannelInfosEvent {
}

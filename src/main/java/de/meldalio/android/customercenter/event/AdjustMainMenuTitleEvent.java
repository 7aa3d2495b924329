/*
 * Carries only a new main menu title, set by the constructor.
 */
package de.meldalio.android.customercenter.event;

@SuppressWarnings("PublicField")
public class AdjustMainMenuTitleEvent {
    public String title;

    public AdjustMainMenuTitleEvent(String title) {
        this.title = title;
    }
}

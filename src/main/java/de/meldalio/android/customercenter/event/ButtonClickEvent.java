/*
 * Carries only the integer id of a clicked button.
 */
package de.meldalio.android.customercenter.event;

@SuppressWarnings("PublicField")
public class ButtonClickEvent {
    public int id;

    public ButtonClickEvent(int id) {
        this.id = id;
    }
}

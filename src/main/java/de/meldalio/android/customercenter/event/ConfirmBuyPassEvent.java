/*
 * Carries a phone number and a pass code for confirming a pass purchase.
 */
package de.meldalio.android.customercenter.event;

@SuppressWarnings("PublicField")
public class ConfirmBuyPassEvent {
    public String passCode;
    public String phoneNumber;

    /**
     * Argument order is phone number first, then pass code.
     */
    public ConfirmBuyPassEvent(String phoneNumber, String passCode) {
        this.phoneNumber = phoneNumber;
        this.passCode = passCode;
    }
}

/*
 * Wraps a single placement in the public field MeldungenPlacement, which the constructor sets.
 */
package de.meldalio.android.customercenter.backend.d360dialog.pushtypes;

public class PushMessage {

    public PushMessagePlacement MeldungenPlacement;

    public PushMessage(PushMessagePlacement placement){
        this.MeldungenPlacement = placement;
    }
}

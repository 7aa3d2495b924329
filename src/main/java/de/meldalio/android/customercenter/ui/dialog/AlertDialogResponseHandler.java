package de.meldalio.android.customercenter.ui.dialog;

import java.io.Serializable;

/**
 * Callbacks for an alertDialog response
 */
public abstract class  AlertDialogResponseHandler implements Serializable {
    protected boolean isCheckboxChecked = false;

    /**
     * Called when user clicks positive button
     */
    public abstract void OnClickedPositive();

    /**
     * Called when user clicks neutral button
     */
    public void OnClickedNeutral() {
    }

    /**
     * Called when user clicks negative button
     */
    public void OnClickedNegative() {
    }

    /**
     * Called on cancel. It is empty by default, like the neutral and negative callbacks.
     */
    public void OnCanceled() {
    }

}

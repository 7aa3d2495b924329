package de.meldalio.android.customercenter.event;

/**
 * subclasses dialog text to facilitate creation of dialogs
 */
public class ShowHintDialogEvent {
    /**
     * There is no constructor; each field is null until the poster sets it.
     */
    public CharSequence dialogText; // text displayed in dialog
    public CharSequence closeButton; // close button text
    public CharSequence dialogTitle; // title of hint dialog

}

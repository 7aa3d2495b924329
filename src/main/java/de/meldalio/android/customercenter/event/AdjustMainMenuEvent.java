/*
 * Carries the settings for adjusting the main menu: four layout flags, a title and a help context,
 * all set once by the constructor.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.persistence.data.HelpContext;

public class AdjustMainMenuEvent {
    public boolean isSubFragment;
    public boolean isStandAlone;
    public boolean isShareButtonEnabled;
    public boolean isClosableFragment;
    public String title;
    public HelpContext helpContext;

    public AdjustMainMenuEvent(boolean isSubFragment, boolean isStandAlone, boolean isShareButton, boolean isClosableFragment, String title, HelpContext helpContext) {
        this.isSubFragment = isSubFragment;
        this.isStandAlone = isStandAlone;
        // The parameter isShareButton is stored in isShareButtonEnabled, so the names differ.
        this.isShareButtonEnabled = isShareButton;
        this.isClosableFragment = isClosableFragment;
        this.title = title;
        this.helpContext = helpContext;
    }
}

/*
 * Event payload for opening an error screen, built either from a reason string alone or from a
 * title, icon, headline and copy-text resource ids and the error controls to show.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.view.errorhandling.ErrorControls;

public class LaunchAErrorFragment {

    public int iconResourceId;

    public String title;
    public int headLineId;
    public int copyTextId;
    public ErrorControls errorControls;
    public String reason;

    public boolean isSubfragment;

    /**
     * Every other field keeps its default: title and errorControls are null, the ids are zero, and
     * isSubfragment is false.
     */
    public LaunchAErrorFragment(String reason){
        this.reason = reason;
    }
    /**
     * In this form reason stays null.
     */
    public LaunchAErrorFragment(boolean isSubfragment, String title, int iconResourceId, int headLineId, int copyTextId, ErrorControls errorControls){
        this.isSubfragment = isSubfragment;

        this.title = title;
        this.iconResourceId = iconResourceId;

        this.headLineId = headLineId;
        this.copyTextId = copyTextId;

        this.errorControls = errorControls;
    }

}

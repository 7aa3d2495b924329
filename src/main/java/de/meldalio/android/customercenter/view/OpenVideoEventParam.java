/*
 * Carries a Video together with an optional response code that stays null until it is set.
 */
package de.meldalio.android.customercenter.view;

import de.meldalio.android.customercenter.persistence.db.help.Video;

public class OpenVideoEventParam {
    public Video video;
    public Integer responseCode = null;
}

/*
 * Plain data holder for one banner: colour, icon, text or text resource, web link and three click
 * actions.
 */
package de.meldalio.android.customercenter.viewmodel;

public class BannerViewModel {
    public int colorId;
    public int iconResourceId;
    public String text;
    public Runnable bannerClickRunnable;
    public Runnable closeClickRunnable;
    public Runnable webLinkClickRunnable;
    public int webLinkId;
    public int textResourceId;
}

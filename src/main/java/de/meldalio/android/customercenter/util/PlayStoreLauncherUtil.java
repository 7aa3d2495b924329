/*
 * Opens this app's store listing for rating. It first tries a market: URI, which an installed
 * store app handles, and falls back to the web listing URL when no activity can take that intent.
 * launchPlayStoreForRanking returns true as soon as either intent starts.
 */
package de.meldalio.android.customercenter.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class PlayStoreLauncherUtil {

  /**
   * Activity whose startActivity launches both intents; the constructor sets it.
   */
  Activity launchingActivity;

  /**
   * @param launchingActivity - Activity which is used to start the Play Store intent.
   */
  public PlayStoreLauncherUtil(Activity launchingActivity) {
    this.launchingActivity = launchingActivity;
  }

  public boolean launchPlayStoreForRanking() {
    boolean isLaunched = launchPlaystoreApp();

    // The browser URL is tried only when the market: intent found no handler.
    if (!isLaunched) {
      isLaunched = launchPlaystoreInBrowser();
    }
    return isLaunched;
  }

  private boolean launchPlaystoreApp() {
    return launchActivity("market://details?id=de.meldalio.android.customercenter");
  }

  private boolean launchPlaystoreInBrowser() {
    return launchActivity("https://play.google.com/store/apps/details?id=de.meldalio.android.customercenter");
  }

  /**
   * ActivityNotFoundException becomes false so the caller can fall back; other exceptions
   * propagate.
   */
  private boolean launchActivity(String uriString) {
    final Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
    playStoreIntent.setData(Uri.parse(uriString));
    try {
      launchingActivity.startActivity(playStoreIntent);
      return true;
    } catch (ActivityNotFoundException e) {
      return false;
    }
  }


}

/*
 * Gives static access to app-wide settings: a private SharedPreferences store named
 * "AppPreferences" and string resources, both reached through the App instance. The four flag
 * methods return the constant false and read nothing from that store.
 */
package de.meldalio.android.customercenter.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.StringRes;

import de.meldalio.android.customercenter.App;

public class PreferencesUtil {

  /**
   * Requires App.getInstance() to already be usable as a Context.
   */
  private static SharedPreferences getPreferences() {
    Context context = App.getInstance();
    return context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
  }

  @SuppressWarnings({"SameParameterValue", "unused"})
  private static String getString(@StringRes final int id) {
    Context context = App.getInstance();
    return context.getString(id);
  }

  public static boolean useRouterPassword() {
    return false;
  }

  public static boolean useDslhSimulator() {
    return false;
  }

  public static boolean alwaysReload() {
    return false;
  }

  public static boolean logoutAtRestart() {
    return false;
  }


}

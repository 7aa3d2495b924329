/*
 * Reports whether a ready SIM card is present and classifies the active network as a Status for
 * the login flow. The public methods read the real device state through TelephonyManager and
 * ConnectivityManager. The private developer-settings variants map a network emulation preference
 * to fixed results and defer to the real checks only for "NO_EMULATION".
 */
package de.meldalio.android.customercenter.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;

public class SimcardLoginUtil {

  @NonNull
  public static Status getConnectivityStatus(Context context) {
    return getRealConnectivityStatus(context);
  }

  public static boolean getSimCardPresence(Context context) {
    return getRealSimCardPresence(context);
  }

  /**
   * Emulation names that no case matches fall through the switch and count as a SIM being present.
   */
  private static boolean getSimCardPresenceFromDeveloperSettings(Context context) {
    final String emulationName = DeveloperPreferenceUtil.getDeveloperPreferenceString(R.string.pref_key_network_emulation, "NO_EMULATION");
    switch (emulationName) {
      case "NO_EMULATION":
        return getRealSimCardPresence(context);
      case "EMULATION_NO_SIM_CARD":
        return false;
      case "EMULATION_SIM_CARD_ON":
      case "EMULATION_WLAN_ON":
        return true;

    }
    return true;
  }

  private static boolean getRealSimCardPresence(Context context) {
    TelephonyManager telephoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    boolean isSimSet = false, isCardPresent;

    // Only SIM_STATE_READY counts; an absent, locked or not-yet-ready card gives false.
    final int simState = telephoneManager.getSimState();
    isCardPresent = simState == TelephonyManager.SIM_STATE_READY;

    if (isCardPresent) {
      telephoneManager.getSimCountryIso();
      telephoneManager.getSimOperator();
      telephoneManager.getSimOperatorName();
      isSimSet = isCardPresent;
    }
    return isSimSet;
  }

  @NonNull
  private static Status getConnectivityStatusFromDeveloperSettings(Context context) {
    // "EMULATION_WLAN_ON" simulates a non-mobile network; every other emulation name, including
    // "EMULATION_NO_SIM_CARD", reports OK.
    final String emulationName = DeveloperPreferenceUtil.getDeveloperPreferenceString(R.string.pref_key_network_emulation, "NO_EMULATION");
    switch (emulationName) {
      case "NO_EMULATION":
        return getRealConnectivityStatus(context);
      case "EMULATION_WLAN_ON":
        return Status.NO_MOBILE;
      default:
        return Status.OK;

    }

  }

  @NonNull
  private static Status getRealConnectivityStatus(Context context) {
    ConnectivityManager cm = (ConnectivityManager) context
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // Null active network info means no connection and gives NO_NETWORK.
    NetworkInfo info = cm.getActiveNetworkInfo();
    if (info != null) {
      // Any non-mobile network, such as Wi-Fi, yields NO_MOBILE before the ITS setting is checked.
      if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
        return Status.NO_MOBILE;
      } else {

        // On mobile data, the stored ITS preference decides between NO_ITS and OK.
        if (!SharedPreferencesModel.getUseITS()) {
          return Status.NO_ITS;
        }

        return Status.OK;
      }
    } else {
      return Status.NO_NETWORK;
    }
  }

  /**
   * Outcomes of the checks, each carrying a string resource id to show the user; 0 means the
   * status has no message of its own.
   */
  public enum Status {
    NONE(0), NO_NETWORK(0), NO_MOBILE(R.string.welcome_fragment_message_text_wlan), NO_SIM(R.string.welcome_fragment_message_text_wlan), ITS_ERROR(0), DDS_ERROR(0), NO_ITS(0), OK(0);

    /**
     * Only NO_MOBILE and NO_SIM carry a non-zero id, and both use the same welcome message
     * resource.
     */
    public int messageResourceId;

    Status(int messageResourceId) {
      this.messageResourceId = messageResourceId;
    }
  }

}

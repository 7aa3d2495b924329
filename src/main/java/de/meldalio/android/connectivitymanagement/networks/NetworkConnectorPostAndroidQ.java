/*
 * Wi-Fi controller that connects through the Android network-suggestion API. connect looks up the
 * managed network for the SSID, saves the managed list and submits one suggestion for that
 * network. removeNetwork and disconnect first report the current Wi-Fi networks as lacking
 * connectivity and then withdraw the app's suggestions. Managed networks are read through the
 * CentralRepository singleton, and wifiManager comes from WifiController.
 */
package de.meldalio.android.connectivitymanagement.networks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;

import de.meldalio.android.connectivitymanagement.common.RxConnectivityManager;
import de.meldalio.android.connectivitymanagement.models.ManagedNetwork;
import de.meldalio.android.connectivitymanagement.wifi.WifiController;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * NetworkConnector implementation for Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q.
 */
public class NetworkConnectorPostAndroidQ extends WifiController {

    private final CentralRepository centralRepository;
    private final ConnectivityManager connectivityManager;

    public NetworkConnectorPostAndroidQ(final Context context) {
        super(context);
        this.centralRepository = CentralRepository.getInstance(context);
        this.connectivityManager = RxConnectivityManager.getConnectivityManager(context);
    }

    @Override
    public boolean connect(
            final String ssid,
            final String password,
            final String realm,
            final String rootCA) {
        Timber.tag("DevDebug").d("connect() AndroidQ");

        // The suggestion is built from this stored network's SSID and WPA2 passphrase.
        ManagedNetwork network = centralRepository.getManagedNetworkBySsid(ssid);
        final List<ManagedNetwork> networkList = centralRepository.getManagedNetworks();

        // If nothing was stored yet, getManagedNetworks returns the default list, so writing it
        // back saves the defaults. With a stored list, the content stays the same.
        centralRepository.updateManagedNetworks(networkList);
        return addNetworkSuggestion(createSuggestionList(network));
    }

    @Override
    public boolean disconnect() {
        Timber.tag("DevDebug").d("Disconnect not available for Android Q.");
        return removeNetwork(getCurrentConnectionSsid());
    }

    @Override
    public boolean removeNetwork(final String ssid) {
        Timber.tag("DevDebug").d("Remove Network not available for Android Q.");
        // Each Wi-Fi network is first reported to the platform as lacking connectivity, a hint
        // that can make it re-evaluate that network.
        evaluateNetwork();
        // An empty list withdraws every suggestion this app has added; the ssid argument is not
        // consulted.
        int statusCode = wifiManager.removeNetworkSuggestions(new ArrayList<>());
        Timber.tag("DevDebug").d("Suggestion removed from network suggestions list - statusCode[%s]", statusCode);
        boolean status = statusCode == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS;
        Timber.tag("DevDebug").d("Suggestion removed from network suggestions list - status[%s]", status);
        return status;
    }

    private void evaluateNetwork() {
        for (final Network network : connectivityManager.getAllNetworks()) {
            final NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            // getNetworkInfo can return null for a network that has gone away, and only Wi-Fi
            // networks are reported.
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                connectivityManager.reportNetworkConnectivity(network, false);
            }
        }
    }

    private boolean addNetworkSuggestion(final List<WifiNetworkSuggestion> suggestionsList) {
        Timber.tag("DevDebug").d("connectAndroidQ(): suggestionsList = [%s]", suggestionsList);
        int statusCode = wifiManager.addNetworkSuggestions(suggestionsList);
        // On any failure status, the same suggestions are removed and added once more, and the
        // second status code decides the result.
        if (statusCode != WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS) {
            wifiManager.removeNetworkSuggestions(suggestionsList);
            statusCode = wifiManager.addNetworkSuggestions(suggestionsList);
        }
        final boolean status = statusCode == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS;
        Timber.tag("DevDebug").d("connectAndroidQ(): network suggestions update status [%s]", statusCode);
        return status;
    }

    private List<WifiNetworkSuggestion> createSuggestionList(final ManagedNetwork network) {
        final List<WifiNetworkSuggestion> suggestionsList = new ArrayList<>();
        // setIsAppInteractionRequired(true) marks the network as needing app interaction, such as
        // a captive-portal login.
        final WifiNetworkSuggestion.Builder builder = new WifiNetworkSuggestion.Builder()
                .setSsid(network.getSsid())
                .setIsAppInteractionRequired(true);

        // Without a stored WPA2 passphrase, the suggestion describes an open network. The returned
        // list always has exactly one element.
        if (network.getWpa2Passphrase() != null) {
            builder.setWpa2Passphrase(network.getWpa2Passphrase());
        }
        suggestionsList.add(builder.build());
        return suggestionsList;
    }
}

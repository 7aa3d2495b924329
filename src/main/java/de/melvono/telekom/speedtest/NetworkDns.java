/*
 * An OkHttp Dns that resolves names through a chosen Android Network on SDK 21 or later and
 * otherwise through the system resolver. A single lazily created instance holds the network, so
 * setNetwork changes lookups for every client using it.
 */
package de.melvono.telekom.speedtest;

import android.net.Network;
import android.os.Build;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class NetworkDns implements Dns {
    private static NetworkDns instance;
    private Network mNetwork;

    public static NetworkDns getInstance() {
        if (instance == null) {
            instance = new NetworkDns();
        }
        return instance;
    }

    public void setNetwork(Network network) {
        mNetwork = network;
    }

    @Override public List<InetAddress> lookup(String s) throws UnknownHostException {
        // Falls back to the system resolver when no network has been set or the SDK is below 21.
        if (mNetwork != null && Build.VERSION.SDK_INT >= 21) {
            return Arrays.asList(mNetwork.getAllByName(s));
        } else {
            return SYSTEM.lookup(s);
        }
    }
}

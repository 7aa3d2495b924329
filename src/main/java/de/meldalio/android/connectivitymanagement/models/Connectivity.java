/*
 * Captures a snapshot of the active network as Android reports it, copying NetworkInfo fields plus
 * the Wi-Fi SSID and BSSID through a private Builder. create(Context) fetches the
 * ConnectivityManager and the current WifiInfo. create(manager, wifiInfo) then returns a default
 * disconnected instance when there is no active network; otherwise it copies the NetworkInfo and,
 * on Marshmallow or later, sets networkType from the active network's transports. state,
 * detailedState and networkType stay mutable so createDisconnected and toDisconnected can switch
 * an existing snapshot to DISCONNECTED. Equality and hashing cover every field except networkType.
 */
package de.meldalio.android.connectivitymanagement.models;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

import de.meldalio.android.connectivitymanagement.ConnectionFactory;
import de.meldalio.android.connectivitymanagement.common.RxConnectivityManager;
import de.meldalio.android.connectivitymanagement.utils.Preconditions;
import de.meldalio.android.connectivitymanagement.utils.VersionCheck;
import de.meldalio.collect.models.network.NetworkType;

import java.util.Objects;

import timber.log.Timber;

/**
 * Class containing connectivity data.
 */
@SuppressWarnings("UnusedReturnValue")
public final class Connectivity {

    /**
     * Raw ConnectivityManager type and subtype constants; -1 when built without NetworkInfo.
     */
    private final int type;
    private final int subType;
    private final boolean isAvailable;
    private final boolean isFailover;
    private final boolean isRoaming;
    private final String typeName;
    private final String subTypeName;
    private final String reason;
    private final String extraInfo;
    private final String ssid;
    private final String bssid;

    /**
     * Not final: toDisconnected and createDisconnected overwrite the states after construction,
     * and create(manager, wifiInfo) sets networkType after build.
     */
    private NetworkInfo.State state;
    private NetworkInfo.DetailedState detailedState;
    private NetworkType networkType;

    /**
     * Copies every builder value, including networkType, so anything never set keeps the Builder
     * default.
     */
    private Connectivity(Builder builder) {
        this.state = builder.state;
        this.detailedState = builder.detailedState;
        this.type = builder.type;
        this.subType = builder.subType;
        this.isAvailable = builder.isAvailable;
        this.isFailover = builder.isFailover;
        this.isRoaming = builder.isRoaming;
        this.typeName = builder.typeName;
        this.subTypeName = builder.subTypeName;
        this.reason = builder.reason;
        this.extraInfo = builder.extraInfo;
        this.ssid = builder.ssid;
        this.bssid = builder.bssid;
        this.networkType = builder.networkType;
    }

    /**
     * Creates a {@link Connectivity} instance from the current default network controller.
     *
     * @return {@link Connectivity}
     */
    public static Connectivity create(Context context) {
        // The context is checked before any system service lookup.
        Preconditions.checkNotNull(context, "context == null");
        final ConnectivityManager cm = RxConnectivityManager.getConnectivityManager(context);
        // A null WifiInfo here is stored as empty SSID and BSSID by create(networkInfo, wifiInfo).
        WifiInfo wifiInfo = ConnectionFactory.getWifiController(context).getCurrentConnection();

        return create(cm, wifiInfo);
    }

    /**
     * Creates a {@link Connectivity} instance from the default network controller.
     *
     * @param manager {@link ConnectivityManager}
     * @return {@link Connectivity}
     */
    private static Connectivity create(ConnectivityManager manager, WifiInfo wifiInfo) {
        Preconditions.checkNotNull(manager, "manager == null");
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // No active network gives the default instance: DISCONNECTED states, type and subtype -1,
        // type names "NONE", and null SSID, BSSID and networkType.
        if (networkInfo == null) {
            return create();
        }

        Connectivity connectivity = create(networkInfo, wifiInfo);

        // Below Marshmallow networkType is never assigned and stays null.
        if (VersionCheck.isAtLeastAndroidMarshmallow()) {
            // Capabilities come from a separate query for the active network, made after the
            // NetworkInfo above was read.
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            // init with unknown, in order to avoid null entries for networktype
            NetworkType networkType = NetworkType.UNKNOWN;

            if (capabilities != null) {
                // Wi-Fi is checked before cellular, so a network reporting both transports is
                // classed as WIFI; null capabilities or neither transport keep UNKNOWN.
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    networkType = NetworkType.WIFI;
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    networkType = NetworkType.CELLULAR;
                }
            }
            // Overwrites the null networkType left by create(networkInfo, wifiInfo).
            connectivity.networkType = networkType;
        }
        return connectivity;
    }

    /**
     * Creates default {@link Connectivity} instance.
     *
     * @return {@link Connectivity}
     */
    public static Connectivity create() {
        // Every field takes the Builder defaults; networkType stays null.
        Timber.d("create() called with no info");
        return new Builder()
                .build();
    }

    /**
     * Creates a {@link Connectivity} instance from the given {@link NetworkInfo}.
     *
     * @param networkInfo {@link NetworkInfo}
     * @return {@link Connectivity}
     */
    public static Connectivity create(NetworkInfo networkInfo, WifiInfo wifiInfo) {

        Timber.tag("DevDebug").d("create() called with: networkInfo = [%s] wifiInfo = [%s] ", networkInfo, wifiInfo);

        // networkType is not set here, so instances from this method alone carry null until
        // create(manager, wifiInfo) assigns it.
        return new Builder()
                .state(networkInfo.getState())
                .detailedState(networkInfo.getDetailedState())
                .type(networkInfo.getType())
                .subType(networkInfo.getSubtype())
                .isAvailable(networkInfo.isAvailable())
                .failover(networkInfo.isFailover())
                .setRoaming(networkInfo.isRoaming())
                .typeName(networkInfo.getTypeName())
                .subTypeName(networkInfo.getSubtypeName())
                .reason(networkInfo.getReason())
                .extraInfo(networkInfo.getExtraInfo())
                .ssid(wifiInfo == null ? "" : wifiInfo.getSSID())
                .bssid(wifiInfo == null ? "" : wifiInfo.getBSSID())
                .build();

    }

    /**
     * Creates a {@link Connectivity} instance from the active network of the given
     * {@link ConnectivityManager} and sets
     * {@link NetworkInfo.State} to {@link NetworkInfo.State#DISCONNECTED} and
     * {@link NetworkInfo.DetailedState} to {@link
     * NetworkInfo.DetailedState#DISCONNECTED}.
     *
     * @param manager {@link ConnectivityManager}
     * @return {@link Connectivity}
     */
    public static Connectivity createDisconnected(ConnectivityManager manager, WifiInfo wifiInfo) {
        // All fields except the two states come from the active network; with no active network
        // the result is the default instance, which is already DISCONNECTED.
        Connectivity connectivity = create(manager, wifiInfo);
        connectivity.state = NetworkInfo.State.DISCONNECTED;
        connectivity.detailedState = NetworkInfo.DetailedState.DISCONNECTED;
        return connectivity;
    }

    /**
     * Sets {@link Connectivity#state} to {@link NetworkInfo.State#DISCONNECTED } and {@link
     * Connectivity#detailedState} to {@link NetworkInfo.DetailedState#DISCONNECTED}.
     *
     * @return {@link Connectivity}
     */
    public Connectivity toDisconnected() {
        // Mutates this instance in place and returns it, so every holder of the reference sees the
        // change; because state is part of equals and hashCode, an instance kept in a hash-based
        // collection changes its hash.
        this.state = NetworkInfo.State.DISCONNECTED;
        this.detailedState = NetworkInfo.DetailedState.DISCONNECTED;
        return this;
    }

    public NetworkInfo.State state() {
        return state;
    }

    public NetworkInfo.DetailedState detailedState() {
        return detailedState;
    }

    public NetworkType networkType() {
        return networkType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes; since Connectivity is final this matches an instanceof check.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Connectivity that = (Connectivity) o;
        // networkType is left out, so two snapshots that differ only in transport type compare
        // equal.
        return type == that.type &&
                subType == that.subType &&
                isFailover == that.isFailover &&
                isAvailable == that.isAvailable &&
                isRoaming == that.isRoaming &&
                Objects.equals(typeName, that.typeName) &&
                Objects.equals(subTypeName, that.subTypeName) &&
                Objects.equals(reason, that.reason) &&
                Objects.equals(extraInfo, that.extraInfo) &&
                Objects.equals(ssid, that.ssid) &&
                Objects.equals(bssid, that.bssid) &&
                state == that.state &&
                detailedState == that.detailedState;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, keeping the two consistent.
        return Objects.hash(type, subType, typeName, subTypeName, isFailover, isAvailable,
                isRoaming, reason, extraInfo, ssid, bssid, state, detailedState);
    }

    public int type() {
        return type;
    }

    public int subType() {
        return subType;
    }

    public boolean available() {
        return isAvailable;
    }

    public boolean failover() {
        return isFailover;
    }

    public boolean roaming() {
        return isRoaming;
    }

    public String typeName() {
        return typeName;
    }

    public String subTypeName() {
        return subTypeName;
    }

    public String reason() {
        return reason;
    }

    public String extraInfo() {
        return extraInfo;
    }

    /**
     * Empty when built from a null WifiInfo, null on the default instance.
     */
    public String ssid() {
        return ssid;
    }

    public String bssid() {
        return bssid;
    }

    @Override
    public String toString() {
        // Prints every field except networkType.
        final StringBuilder sb = new StringBuilder("Connectivity{");
        sb.append("state=").append(state);
        sb.append(", detailedState=").append(detailedState);
        sb.append(", type=").append(type);
        sb.append(", subType=").append(subType);
        sb.append(", isAvailable=").append(isAvailable);
        sb.append(", isFailover=").append(isFailover);
        sb.append(", isRoaming=").append(isRoaming);
        sb.append(", typeName='").append(typeName).append('\'');
        sb.append(", subTypeName='").append(subTypeName).append('\'');
        sb.append(", reason='").append(reason).append('\'');
        sb.append(", ssid='").append(ssid).append('\'');
        sb.append(", bssid='").append(bssid).append('\'');
        sb.append(", extraInfo='").append(extraInfo).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Private, so instances come only from the static create methods and createDisconnected.
     */
    private static final class Builder {

        private NetworkInfo.State state;
        private NetworkInfo.DetailedState detailedState;
        /**
         * -1 marks no type; getConnectionType in the payload converter maps it to UNKNOWN.
         */
        private int type = -1;
        private int subType = -1;
        private boolean isFailover;
        private boolean isAvailable;
        private boolean isRoaming;
        private String typeName;
        private String subTypeName;
        private String reason;
        private String extraInfo;
        private String ssid;
        private String bssid;
        private NetworkType networkType;

        /**
         * Defaults describe no network: DISCONNECTED states, NONE type names, false flags, and
         * empty reason and extra info; SSID, BSSID and networkType are left null.
         */
        private Builder() {
            typeName = "NONE";
            subTypeName = "NONE";
            state = NetworkInfo.State.DISCONNECTED;
            detailedState = NetworkInfo.DetailedState.DISCONNECTED;
            isFailover = isAvailable = isRoaming = false;
            reason = extraInfo = "";
        }

        Builder state(NetworkInfo.State state) {
            this.state = state;
            return this;
        }

        Builder detailedState(NetworkInfo.DetailedState detailedState) {
            this.detailedState = detailedState;
            return this;
        }

        Builder type(int type) {
            this.type = type;
            return this;
        }

        Builder subType(int subType) {
            this.subType = subType;
            return this;
        }

        Builder isAvailable(boolean isAvailable) {
            this.isAvailable = isAvailable;
            return this;
        }

        Builder failover(boolean isFailover) {
            this.isFailover = isFailover;
            return this;
        }

        Builder setRoaming(boolean isRoaming) {
            this.isRoaming = isRoaming;
            return this;
        }

        Builder typeName(String typeName) {
            this.typeName = typeName;
            return this;
        }

        Builder subTypeName(String subTypeName) {
            this.subTypeName = subTypeName;
            return this;
        }

        Builder reason(String reason) {
            this.reason = reason;
            return this;
        }

        Builder extraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        Builder ssid(String ssid) {
            this.ssid = ssid;
            return this;
        }

        public Builder bssid(String bssid) {
            this.bssid = bssid;
            return this;
        }

        public Builder networktype(NetworkType networkType) {
            this.networkType = networkType;
            return this;
        }

        /**
         * Copies the current values into a new Connectivity; the builder itself is not reset.
         */
        Connectivity build() {
            return new Connectivity(this);
        }

    }
}

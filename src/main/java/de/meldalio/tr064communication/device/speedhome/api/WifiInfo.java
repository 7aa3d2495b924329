/*
 * Settings and state of one radio, filled once from wifi_info_2G and once from wifi_info_5G in
 * NodeExtended. Two comma-separated strings are kept private and exposed only as split lists.
 */
package de.meldalio.tr064communication.device.speedhome.api;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WifiInfo implements Serializable {
    @SerializedName("active")
    public boolean active;
    @SerializedName("ssid")
    public String ssid;
    @SerializedName("essid")
    public String essid;
    @SerializedName("bssid")
    public String bssid;
    @SerializedName("channel")
    public int channel;
    @SerializedName("hidden")
    public boolean hidden;
    @SerializedName("auto_channel_support_enabled")
    public boolean autoChannelEnabled;
    @SerializedName("mode_enabled")
    public String modeEnabled;
    @SerializedName("operating_standard")
    public String operatingStandard;
    @SerializedName("supported_standard")
    public String supportedStandard;
    @SerializedName("frequency_band")
    public String frequencyBand;
    @SerializedName("supported_channels")
    private String supportedChannels;     // comma separated list
    /**
     * Returns a new list on each call, empty when the string is null or empty. Entries are not
     * trimmed, so "1,6,11" gives 1, 6 and 11 but "1, 6" gives "1" and " 6". Split drops trailing
     * empties, so "1,6," gives two entries.
     */
    public List<String> getSupportedChannels() {
        List<String> result = new ArrayList<>();
        if(!TextUtils.isEmpty(supportedChannels))
            result.addAll(Arrays.asList(supportedChannels.split(",")));
        return result;
    }
    @SerializedName("rx_noise")
    public String rxNoise;
    @SerializedName("wifi_statistics")
    public WifiStats wifiStats;
    @SerializedName("modes_supported")
    private String modesSupported;       // comma separated list
    /**
     * Same splitting as getSupportedChannels, so a leading comma as in ",a" yields an empty first
     * element.
     */
    public List<String> getModesSupported() {
        List<String> result = new ArrayList<>();
        if(!TextUtils.isEmpty(modesSupported))
            result.addAll(Arrays.asList(modesSupported.split(",")));
        return result;
    }
    @SerializedName("associated_stations_num")
    public int numberOfAssociatedStations;
    @SerializedName("associated_stations")
    public List<String> associatedStations;
}

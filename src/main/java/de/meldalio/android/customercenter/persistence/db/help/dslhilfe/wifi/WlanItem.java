/*
 * Holds one WLAN network: its SSID, security mode, the network IDs of its stored configurations,
 * and an optional key and signal strength. IDs come from the constructor and from addNetworkId.
 * NO_CONFIGURATION marks an entry that has no stored configuration, and hasConfiguration looks for
 * any other ID. toString writes the item as "ssid:mode:ids". equals compares only the SSID,
 * ignoring case, and the security mode.
 */
package de.meldalio.android.customercenter.persistence.db.help.dslhilfe.wifi;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Verwaltungsklasse fuer ein WLAN-Netz. Haelt Namen, Security-Mode und verschiedene Konfigurationen
 * 
 */
public class WlanItem {
	public enum SecurityMode {
		OPEN, WEP, PSK, EAP
	}

	/**
	 * Sentinel network ID meaning "no stored configuration"; join also writes it when the list is
	 * empty.
	 */
	public static final Integer NO_CONFIGURATION = -1;

	/**
	 * Can hold the sentinel, because both constructors add their networkId unchecked.
	 */
	public List<Integer> _configurations = new ArrayList<Integer>();

	public String _ssid;

	public SecurityMode _securityMode;

	private String key;

	/**
	 * Stays -1 unless the four-argument constructor or the setter supplies a value.
	 */
	private int signalStrength = -1;

	public WlanItem(String ssid, SecurityMode securityMode, int networkId) {
		this._ssid = ssid;
		this._securityMode = securityMode;
		_configurations.add(networkId);
	}

	public WlanItem(String ssid, SecurityMode securityMode, int networkId, int signalStrength) {
		this._ssid = ssid;
		this._securityMode = securityMode;
		_configurations.add(networkId);
		this.signalStrength = signalStrength;
	}

	public String getSSID() {
		return _ssid;
	}

	public SecurityMode getSecurityMode() {
		return _securityMode;
	}

	public String getSecurityModeString() {
		return _securityMode.name();
	}

	/**
	 * Example: IDs [-1, 5] give true; [-1] or an empty list give false.
	 */
	public boolean hasConfiguration() {
		if (_configurations.size() == 0) {
			return false;
		}
		for (Integer conf : _configurations) {
			if (conf.intValue() != NO_CONFIGURATION.intValue()) {
				return true;
			}
		}
		return false;
	}

	public void addNetworkId(int networkId) {
		// contains boxes the int, so IDs are compared by value and duplicates are skipped.
		if (!_configurations.contains(networkId))
			this._configurations.add(networkId);
	}

	/**
	 * Example: "Home", PSK, IDs [3, 7] give "Home:PSK:3,7"; an empty ID list gives "Home:PSK:-1".
	 */
	private String join() {
		String confString = StringUtils.join(_configurations.toArray(), ",");
		confString = confString.isEmpty() ? "" + NO_CONFIGURATION : confString;
		return _ssid + ":" + _securityMode + ":" + confString;
	}

	@Override
	public String toString() {
		return join();
	}

	@Override
	public boolean equals(Object other) {
		if (other instanceof WlanItem) {
			WlanItem otherItem = (WlanItem) other;
			// Network IDs, key and signal strength play no part in equality.
			return otherItem._ssid.equalsIgnoreCase(_ssid) && otherItem._securityMode == this._securityMode;
		} else
			return super.equals(other);
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public int getSignalStrength() {
		return signalStrength;
	}

	public void setSignalStrength(int signalStrength) {
		this.signalStrength = signalStrength;
	}
}

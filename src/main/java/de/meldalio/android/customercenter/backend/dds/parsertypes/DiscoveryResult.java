package de.meldalio.android.customercenter.backend.dds.parsertypes;

/**
 * Standard result structure from discovery backend call for android
 */
public class DiscoveryResult extends BackendResult {
	public String useITS;
	public DiscoveryKeyValueItem [] propertyList;
	VersionCheckType versionCheck;

	/**
	 * When absent it returns a new empty object on every call without storing it, so changes to it
	 * are lost.
	 */
	public VersionCheckType getVersionCheck() {
		if(versionCheck == null) {
			return new VersionCheckType();
		}
		else {
			return versionCheck;
		}
	}
}

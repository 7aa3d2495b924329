/*
 * Maps call-forwarding modes from backend data onto enum constants. A mode is found either by its
 * case-insensitive name or by the numeric modeId of a parsed RedirectionStatusResult.ForwardType.
 * Unknown names and out-of-range ids both resolve to CUSTOM.
 */
package de.meldalio.android.customercenter.persistence.types;

import de.meldalio.android.customercenter.backend.dds.parsertypes.RedirectionStatusResult;

public enum CallForwardingMode {
	CUSTOM("custom"),
	T_NET_BOX("tnetbox"),
	VOICE_MAIL("voicemail"),
	RINGING("ringing");

	/**
	 * The numeric id is the constant's position in this array, so reordering or inserting
	 * constants changes what every id means.
	 */
	private static final CallForwardingMode[] values = CallForwardingMode.values();

	private final String ddsName;

	CallForwardingMode(String ddsName) {
		this.ddsName = ddsName;
	}

	public static CallForwardingMode getByName(String name) {
		for(CallForwardingMode callForwardingMode: values()) {
			if(callForwardingMode.ddsName.equalsIgnoreCase(name)) {
				return callForwardingMode;
			}
		}
		return CUSTOM;
	}

	public static CallForwardingMode get(RedirectionStatusResult.ForwardType forwardType) {
		return getById(forwardType.modeId);
	}

	private static CallForwardingMode getById(int modeId) {
		// Out-of-range ids fall back to index 0, which is CUSTOM; for example, modeId 4 or -1
		// yields CUSTOM.
		if(modeId < 0 || modeId >= values.length) modeId = 0;
		return values[modeId];
	}
}

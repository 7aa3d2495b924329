/*
 * Turns a consumption kind from backend data into an enum constant, either by case-insensitive
 * name or by the kindId index of a ContractType.ConsumptionType, and answers UNDEFINED when
 * neither matches.
 */
package de.meldalio.android.customercenter.persistence.types;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;

public enum ConsumptionKind {
	PHONE("phone"),
	DATA("data"),
	SMS("sms"),
	HOTSPOT("hotspot"),
	MMS("mms"),
	FIXEDLINE("fixedline"),
	UNDEFINED("undefined");

	/**
	 * kindId is read as the position in this array, so the constant order defines the id mapping.
	 */
	private final static ConsumptionKind[] values = ConsumptionKind.values();

	private final String ddsName;

	ConsumptionKind(String ddsName) {
		this.ddsName = ddsName;
	}

	public static ConsumptionKind getByName(String name) {
		for(ConsumptionKind kind: values()) {
			if(kind.ddsName.equalsIgnoreCase(name)) {
				return kind;
			}
		}
		return UNDEFINED;
	}

	public static ConsumptionKind get(ContractType.ConsumptionType consumptionType) {
		return getById(consumptionType.kindId);
	}

	private static ConsumptionKind getById(int id) {
		// Unlike several sibling lookups, an out-of-range id returns UNDEFINED rather than index
		// 0, so kindId 7 or -1 gives UNDEFINED, not PHONE.
		if(id < 0 || id >= values.length) return UNDEFINED;
		return values[id];
	}
}

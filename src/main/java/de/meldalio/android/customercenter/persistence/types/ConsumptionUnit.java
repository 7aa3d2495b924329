/*
 * Pairs each consumption unit's backend name with the label shown to the user, and resolves units
 * either by case-insensitive name or by the unitId of a ContractType.ConsumptionType.
 */
package de.meldalio.android.customercenter.persistence.types;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;

public enum ConsumptionUnit {
	MINUTES("minutes", "Min."),
	MESSAGES("messages", "Nachrichten"),
	GB("GB", "GB"),
	MB("MB", "MB"),
	UNDEFINED("undefined", "");

	private final static ConsumptionUnit[] values = ConsumptionUnit.values();

	private final String ddsName;
	/**
	 * Label for display, for example "Min." for MINUTES.
	 */
	private final String displayName;

	ConsumptionUnit(String ddsName, String displayName) {
		this.ddsName = ddsName;
		this.displayName = displayName;
	}

	public static ConsumptionUnit getByName(String name) {
		for(ConsumptionUnit unit: values()) {
			// Matching is case-insensitive, so "gb" and "GB" both give GB; unmatched names give
			// UNDEFINED.
			if(unit.ddsName.equalsIgnoreCase(name)) {
				return unit;
			}
		}
		return UNDEFINED;
	}

	public static ConsumptionUnit get(ContractType.ConsumptionType consumptionType) {
		return getById(consumptionType.unitId);
	}

	public String getDisplayName() {
		return displayName;
	}

	private static ConsumptionUnit getById(int unitId) {
		// An out-of-range unitId returns UNDEFINED rather than the first constant; for example, 5
		// or -1 gives UNDEFINED, not MINUTES.
		if(unitId < 0 || unitId >= values.length) return UNDEFINED;
		return values[unitId];
	}
}

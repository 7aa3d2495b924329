/*
 * Maps the pass type of a consumption entry to an enum constant, either by case-insensitive name
 * or by its passTypeId position; unknown input of either kind becomes UNDEFINED, the first
 * constant.
 */
package de.meldalio.android.customercenter.persistence.types;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;

public enum ConsumptionPassType {
	/**
	 * UNDEFINED must stay first because getById falls back to index 0, so passTypeId 4 or -1 gives
	 * UNDEFINED.
	 */
	UNDEFINED(""),
	TARIF("tariff"),
	SPEEDON("speedon"),
	SPEEDSTEPDOWN("ssd");

	private final static ConsumptionPassType[] values = ConsumptionPassType.values();

	private String ddsName;

	ConsumptionPassType(String ddsName) {
		this.ddsName = ddsName;
	}

	/**
	 * Returns the backend name, for example "ssd" for SPEEDSTEPDOWN.
	 */
	public String getDdsName() { return ddsName; }

	public static ConsumptionPassType getByName(String name) {
		for(ConsumptionPassType passType: values()) {
			if(passType.ddsName.equalsIgnoreCase(name)) {
				return passType;
			}
		}
		return UNDEFINED;
	}

	public static ConsumptionPassType get(ContractType.ConsumptionType consumptionType) {
		return getById(consumptionType.passTypeId);
	}

	private static ConsumptionPassType getById(int id) {
		if(id < 0 || id >= values.length) id = 0;
		return values[id];
	}
}

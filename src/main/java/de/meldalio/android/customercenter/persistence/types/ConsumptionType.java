/*
 * Resolves a consumption type from either a backend name or the typeId of a
 * ContractType.ConsumptionType. Name lookup first tries each constant's ddsName
 * case-insensitively, then maps a few alternative names onto existing constants, and finally falls
 * back to UNSPECIFIC. The id lookup falls back to index 0, which is also UNSPECIFIC.
 */
package de.meldalio.android.customercenter.persistence.types;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;

public enum ConsumptionType {
	UNSPECIFIC("unspecific"),
	FLATRATE("flatrate"),
	BUDGET("budget"),
	MOBILEPOSTFLATTARIFF("mobilepostflattariff"),
	MOBILEPOSTFLATPASS("mobilepostflatpass"),
	MOBILEPREFLATPASS("mobilepreflatpass");

	private final static ConsumptionType[] values = ConsumptionType.values();

	/**
	 * Alternative names that have no constant of their own; only getByName reads them.
	 */
	private final static String NLI_REALFLAT = "nli_realflat";
	private final static String NLI_FLATLIKE = "nli_flatlike";
	public static final String NLI_BUDGET = "nli_budget";

	private final String ddsName;

	ConsumptionType(String ddsName) {
		this.ddsName = ddsName;
	}

	public static ConsumptionType getByName(String name) {
		for(ConsumptionType type: values()) {
			if(type.ddsName.equalsIgnoreCase(name)) {
				return type;
			}
		}
		// Reached only when no ddsName matched. These cases compare exactly, so "nli_budget" gives
		// BUDGET but "NLI_BUDGET" gives UNSPECIFIC.
		switch(name) {
			case NLI_FLATLIKE:
			case NLI_BUDGET:
				return BUDGET;
			case NLI_REALFLAT:
				return MOBILEPOSTFLATTARIFF;
			default:
				return UNSPECIFIC;
		}
	}

	public static ConsumptionType get(ContractType.ConsumptionType consumptionType) {
		return getById(consumptionType.typeId);
	}

	private static ConsumptionType getById(int typeId) {
		// typeId 6 or -1 is replaced by 0, so the result is UNSPECIFIC.
		if(typeId < 0 || typeId >= values.length) typeId = 0;
		return values[typeId];
	}
}

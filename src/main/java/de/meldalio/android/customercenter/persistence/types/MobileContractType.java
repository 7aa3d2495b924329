package de.meldalio.android.customercenter.persistence.types;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;

/**
 * Ids index declaration order. POSTPAID must stay at index 1, the fallback for invalid ids.
 */
public enum MobileContractType {
	PREPAID("prepaid"),
	POSTPAID("postpaid");

	private final static MobileContractType[] values = MobileContractType.values();

	private final String ddsName;

	MobileContractType(String ddsName) {
		this.ddsName = ddsName;
	}

	/**
	 * Case-insensitive; unknown or null names yield POSTPAID.
	 */
	public static MobileContractType getByName(String name) {
		for(MobileContractType type: values()) {
			if(type.ddsName.equalsIgnoreCase(name)) {
				return type;
			}
		}
		return POSTPAID;
	}

	public static MobileContractType get(ContractType contractType) {
		return getById(contractType.invoiceTypeId);
	}

	private static MobileContractType getById(int id) {
		if(id < 0 || id >= values.length) id = 1;
		return values[id];
	}
}

/*
 * Holds one customer's parsed bank account data and the contracts paid from it, which the backend
 * splits into authorized and not-authorized lists. validate() must run after parsing: it merges
 * both lists into allContracts, marks the authorized ones, copies each contract's id and source
 * from its key, and hands out repository ids. Those ids, like the list's own id, come from the
 * shared static idCounter, which is taken under a lock on the class.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import de.meldalio.android.customercenter.persistence.types.ContractSource;

import java.util.ArrayList;
import java.util.List;

public class BankDataListType {

	public String customerNumber;
	public String bic;
	public String debitor;
	public String iban;
	public String sepaKontoInhaber;
	public Boolean bypassEcareBugs;

	private List<BankDataContractType> contract;
	private List<BankDataContractType> contractNotAuthorized;

	/**
	 * Stays null until validate() builds it.
	 */
	private List<BankDataContractType> allContracts;

	public String sepaBankName;

	public String getCustomerNumber() {
		return customerNumber;
	}

	public String getDebitor() {
		return debitor;
	}

	public String getIban() {
		return iban;
	}

	public String getSepaKontoInhaber() {
		return sepaKontoInhaber;
	}

	public String getSepaBankName() {
		return sepaBankName;
	}

	public List<BankDataContractType> getNotAuthorizedContracts() {
		return contractNotAuthorized == null ? new ArrayList<BankDataContractType>() : contractNotAuthorized;
	}

	public Boolean futurePlannable;

	public String getBic() {
		return bic;
	}

	public Boolean inProcess;



	public class BankDataContractType {

		public String contractId;
		public int contractSourceId;
		public bankDataContractKey key;

		public String phoneNumber;
		public String displayPhoneNumber;
		public String tariffName;
		public boolean isAuthorized;
		public long repositoryId;

		public String getPhoneNumber() {
			return phoneNumber;
		}

		public String getDisplayPhoneNumber() {
			return displayPhoneNumber;
		}

		public String getTariffName() {
			return tariffName;
		}

		public bankDataContractKey getKey() {
			return key;
		}
	}


	/**
	 * Gets a list of all current authorized and not authorized contracts.
	 */
	public List<BankDataContractType> getAllContracts() {
		return allContracts;
	}

	/**
	 * Collects authorized and not authorized contracts into one list and fills in their ids.
	 */
	public void validate() {
		// The list is rebuilt on every call, so a second call replaces it and assigns fresh
		// repository ids.
		allContracts = new ArrayList<BankDataListType.BankDataContractType>();

		//First add all authorized contracts
		if (null != contract) {
			for (BankDataContractType bankDataContractType : contract) {
				bankDataContractType.isAuthorized = true;
				allContracts.add(bankDataContractType);
			}
		}

		//Second add all not authorized contracts
		if (null != contractNotAuthorized) {
			// Not-authorized contracts keep the isAuthorized value they were parsed with.
			for (BankDataContractType bankDataContractType : contractNotAuthorized) {
				allContracts.add(bankDataContractType);
			}
		}

		for (BankDataContractType bankDataContractType : allContracts) {
			synchronized (BankDataListType.class) {
				// Each contract draws the next counter value: with the counter at 5 and three
				// contracts, they get 5, 6 and 7, and the counter ends at 8.
				bankDataContractType.repositoryId = idCounter++;
			}
			// Every contract's key must be non-null; its source name becomes a ContractSource
			// ordinal.
			bankDataContractType.contractId = bankDataContractType.key.contractID;
			bankDataContractType.contractSourceId = ContractSource.getByName(bankDataContractType.key.contractSource).ordinal();
		}

		if (null == bypassEcareBugs) {
			bypassEcareBugs = false;
		}
	}

	class bankDataContractKey {
		public String contractID;
		public String contractSource;

		public String getContractID() {
			return contractID;
		}

		public String getContractSource() {
			return contractSource;
		}
	}

	public long repositoryId;
	public static long idCounter = 0;

	public BankDataListType() {
		// The list's id is drawn from the same sequence as its contracts' ids.
		synchronized (BankDataListType.class) {
			this.repositoryId = BankDataListType.idCounter++;
		}
	}
}

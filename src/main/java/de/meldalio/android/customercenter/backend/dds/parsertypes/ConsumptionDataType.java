/*
 * Turns a consumption response received through a SIM-card login into database objects.
 * createNewDatabaseContract builds a mobile ContractType from the consumption, prepaid balance,
 * customer segment and pass offers. getDatabasePassOfferList converts the valid pass offers into
 * Pass rows for a stored contract. createNewDatabaseContract also changes this object's
 * consumption and prepaidBalance, so a later getPrepaidBalance returns the filled-in balance.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import de.meldalio.android.customercenter.persistence.types.ConsumptionKind;
import de.meldalio.android.customercenter.persistence.types.ConsumptionPassType;
import de.meldalio.android.customercenter.persistence.types.ContractSource;
import de.meldalio.android.customercenter.persistence.types.Currency;
import de.meldalio.android.customercenter.persistence.types.MobileContractType;
import de.meldalio.android.customercenter.persistence.types.account.ContractCosts;
import de.meldalio.android.customercenter.persistence.types.account.Pass;

import java.util.ArrayList;
import java.util.List;

public class ConsumptionDataType {

	private static final String CONTRACT_ID_SIMCARD_LOGIN = "SIMCardLogin";
	private String responseTimeStamp;
	private String msisdn;
	private String displayPhoneNumber;
	private String customerSegment;
	private boolean customerInSSD;
	private ContractType.ConsumptionType consumption;

	private PrepaidBalanceType prepaidBalance;
	private List<PassType> passOfferListNew;


	public ContractType.ConsumptionType getConsumption() {
		return consumption;
	}


	public ContractType createNewDatabaseContract() {
		ContractType contract = new ContractType();
		// Every contract built here gets the fixed SIMCardLogin id and the MOBILE source, both as
		// an ordinal and as the key's source name.
		contract.contractId = CONTRACT_ID_SIMCARD_LOGIN;
		contract.contractSourceId = ContractSource.MOBILE.ordinal();

		contract.key = new ContractType.ContractKeyType();
		contract.key.contractSource =ContractSource.MOBILE.name();

		// tariffName stays empty when no consumption was sent.
		contract.tariffName = "";
		if (consumption != null) {
			contract.tariffName = consumption.displayName;
			// The pass type is chosen in order: a customer in SSD gets SPEEDSTEPDOWN; otherwise, a
			// consumption type of "nli_budget" gets SPEEDON and any other type gets TARIF. type
			// must be non-null when the customer is not in SSD.
			if (customerInSSD) {
				consumption.passType = ConsumptionPassType.SPEEDSTEPDOWN.getDdsName();
			}
			else {
				if (consumption.type.equals("nli_budget")) {
					consumption.passType = ConsumptionPassType.SPEEDON.getDdsName();
				}
				else {
					consumption.passType = ConsumptionPassType.TARIF.getDdsName();
				}
			}

			consumption.kind = ConsumptionKind.DATA.name();
			consumption.validate();
			contract.getConsumption().add(consumption);
		}

		// A missing balance is replaced by a new one that is stored on this object; it is marked
		// with status "error" for a PREPAID segment and left empty for other segments.
		if(prepaidBalance==null){

			prepaidBalance = new PrepaidBalanceType();
			if(MobileContractType.getByName(customerSegment)==MobileContractType.PREPAID){
				prepaidBalance.status="error";

			}
		}

		contract.prepaidBalance = prepaidBalance;


		// The ordinal of the segment's MobileContractType becomes the invoice type.
		contract.invoiceTypeId = MobileContractType.getByName(customerSegment).ordinal();

		contract.phoneNumber = msisdn;
		contract.displayPhoneNumber = displayPhoneNumber;

		contract.retrievedBySim = true;

		// The contract shares this object's pass offer list rather than a copy.
		contract.passOfferListNew = passOfferListNew;

		return contract;
	}

	public List<Pass> getDatabasePassOfferList(long contractRepositoryId) {
		List<Pass> dbPasses = new ArrayList<>();

		if(passOfferListNew!=null) {
			for (PassType passType : this.passOfferListNew) {
				// Offers that fail isValid are dropped, and a missing offer list gives an empty
				// result.
				if (passType.isValid()) {
					dbPasses.add(convertToDatabasePass(contractRepositoryId, passType));
				}
			}
		}
		return dbPasses;
	}

	public PrepaidBalanceType getPrepaidBalance(){
		return prepaidBalance;

	}

	public Pass convertToDatabasePass(long contractRepositoryId, PassType passType) {
		String passCode = passType.passCode;
		String name = passType.name;

		// Without a price, the pass costs 0 in EUR; otherwise the amount and currency come from
		// the price object.
		float price = 0;
		int currencyId = Currency.EUR.ordinal();
		if (passType.price != null) {
			price = passType.price.getAmount();
			currencyId = Currency.get(passType.price).ordinal();
		}

		String volume = passType.volume;
		String remainingTime = passType.remainingTime;
		int sortValue = passType.sortValue;
		int passOfferType = passType.passType;

		String overviewPageFootnote = passType.overviewPageFootnote;
		String detailsPageFootnote = passType.detailsPageFootnote;
		boolean domesticOnly = passType.domesticOnly;

		// The first Pass argument is null, and the contract's repository id is passed last.
		return new Pass(null, passCode, name, price, currencyId, volume, remainingTime, sortValue, passOfferType,
		                      overviewPageFootnote, detailsPageFootnote, domesticOnly, contractRepositoryId);
	}


	public ContractCosts getDatabaseContractCosts() {
		return null;
	}

	private class ConsumptionTypeOld {

		private boolean isDataSnack;
		private String displayName;
		private String downloadBandwidth;
		private String remainingDuration;
		private Float remainingAmount;
		private Float usedUpAmount;
		private String unit;
		private String type;
		private Integer campaign;
		private String infoText;
		private String lastUpdate;
		private float availableBudget;

		/**
		 * Derives the remaining amount from the used up amount when no remaining amount is given.
		 */
		private float getRemainingAmount() {
			if (remainingAmount == null && usedUpAmount != null) {
				return availableBudget - usedUpAmount;
			} else {
				return (remainingAmount == null) ? 0 : remainingAmount;
			}
		}

		public void validate() {

		}
	}
}

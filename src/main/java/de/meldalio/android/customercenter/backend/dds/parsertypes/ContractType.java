/*
 * Models one contract as delivered by the backend and maps it to persistence objects. Each
 * instance gets a process-wide sequential repositoryId when it is constructed. validate() must run
 * after the fields are filled. It derives the numeric contract source, the invoice type and the
 * per-consumption ids, and fills in missing amounts. getDatabaseContractCosts and
 * getDatabasePassOfferList then turn cost and pass data into ContractCosts and Pass records, with
 * defaults for absent amounts and currencies.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import de.meldalio.android.customercenter.persistence.types.ConsumptionKind;
import de.meldalio.android.customercenter.persistence.types.ConsumptionPassType;
import de.meldalio.android.customercenter.persistence.types.ConsumptionUnit;
import de.meldalio.android.customercenter.persistence.types.ContractSource;
import de.meldalio.android.customercenter.persistence.types.Currency;
import de.meldalio.android.customercenter.persistence.types.MobileContractType;
import de.meldalio.android.customercenter.persistence.types.account.ContractCosts;
import de.meldalio.android.customercenter.persistence.types.account.FixedLineNumber;
import de.meldalio.android.customercenter.persistence.types.account.Pass;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents all contract relevant data of the DDS backend service
 */
public class ContractType {
	/**
     * Counter for the unique id of each instance
     */
    private static long idCounter = 0;
    
    /**
     * Taken from the static counter, so the first instance created in a process gets 0, the next
     * gets 1, and so on.
     */
    public long repositoryId;
    
    public ContractType(){
        // Locks on the class object so that two concurrent constructors cannot read the same
        // counter value and get duplicate ids.
        synchronized (this.getClass()) {
            this.repositoryId = idCounter++;
        }
    }
    
	/**
	 * Contract data from contract detail service
	 */
	public ContractDetailResult.ContractBasicsType contractBasics = null;
	/**
	 * Stored next to the list data; validate() in this class neither reads nor fills it.
	 */
	public ContractDetailResult.ContractDetailsType contractDetails = null;
	public String tariffName;
	
	/**
	 * List of DataSnackType
	 */
	public List<DataSnackType> dataSnackOfferList; 
	
	/**
	 * TARIFF options
	 */
	public List<TariffOptionType> tariffOptions = new ArrayList<TariffOptionType>();

	public List<ContractDetailResult.TariffDetailType> tariffDetails = new ArrayList<ContractDetailResult.TariffDetailType>();

    /**
     * Returns the stored list, first replacing null with a new empty list that is kept, so items a
     * caller adds stay on this contract.
     */
    public List<DataSnackType> getDataSnackOfferList() {
        if(dataSnackOfferList == null) {
            dataSnackOfferList = new ArrayList<DataSnackType>();
        }

        return dataSnackOfferList;
    }

    public void setDataSnackOfferList(List<DataSnackType> dataSnackOfferList) {
        this.dataSnackOfferList = dataSnackOfferList;
    }

    /**
	 * Pass offer list
	 */
	public List<PassType> passOfferListNew;

    /**
     * Uses the same lazy pattern over passOfferListNew. getDatabasePassOfferList reads that field
     * directly and treats null as no offers without creating a list.
     */
    public List<PassType> getPassOfferList() {
        if(passOfferListNew == null) {
            passOfferListNew = new ArrayList<PassType>();
        }

        return passOfferListNew;
    }

    public void setPassOfferList(List<PassType> passOfferListNew) {
        this.passOfferListNew = passOfferListNew;
    }


    public boolean isFup;
    public boolean insufficientFunds;
	public String toid;
	public String invoiceType;
	public int invoiceTypeId;
    private List<ConsumptionType> consumption;
    public ContractKeyType key;
	public PrepaidBalanceType prepaidBalance;
	public CurrentCostType currentCost;

    public List<FixedLineNumber> fixedLineNumbers = new ArrayList<FixedLineNumber>();
    public String contractId;
    public int contractSourceId;
    public String mobileRole;
    public String status;
    public String debitor;
    public boolean vp2IsRegulator;
    public String customerName;
    public String customerNumber;
    public boolean informationservice;
    public String phoneNumber;
    public String endOfBinding;
    public String earliestBookingDate;
    public boolean needConsumptionUpdate;
	public boolean retrievedBySim;
    public String displayPhoneNumber;
    public boolean hasOpenOrder;

    /**
     * The field starts as an empty list; if null is assigned later, this getter replaces it with a
     * new empty list again.
     */
    public List<FixedLineNumber> getFixedLineNumbers() {
        if(fixedLineNumbers == null) {
            fixedLineNumbers = new ArrayList<FixedLineNumber>();
        }

        return fixedLineNumbers;
    }

	/**
	 * Set the technical contract source id and the technical invoice type id
	 */
	public void validate() {
		// Default for contracts without a key: the source id stays the FIXED_LINE ordinal and
		// contractId keeps whatever value it already held.
		contractSourceId = ContractSource.FIXED_LINE.ordinal();
		if(key != null) {
			contractId = key.contractId;
			// With a key present, contractId is copied from it and the source id is looked up by
			// the key's source name, overriding the default.
			contractSourceId = ContractSource.getByName(key.contractSource).ordinal();
		}
		
		invoiceTypeId = MobileContractType.getByName(invoiceType).ordinal();
		
		// set some values by parsing values
		List<ConsumptionType> consList = getConsumption();
		// Each consumption entry derives its own ids and fills in missing amounts. getConsumption
		// always yields a list, so an absent consumption block just skips this loop.
		for (ConsumptionType consumptionType : consList) {
			consumptionType.validate();
		}
		
		// After validate has run, getPrepaidBalance always returns an object.
		if(prepaidBalance == null) {
			prepaidBalance = new PrepaidBalanceType();
		}
	}

	public List<ConsumptionType> getConsumption() {
        if(consumption == null) {
            consumption = new ArrayList<ContractType.ConsumptionType>();
        }

        return consumption;
    }

    public void setConsumption(List<ConsumptionType> consumptions) {
        this.consumption = consumptions;
    }
	
	public CurrentCostType getCurrentCost() {
		return currentCost;
	}

    public String getCustomerName() {
        return customerName;
    }

    public boolean getInsufficientFunds() {
        return insufficientFunds;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    /**
     * Returns null when currentCost is absent; otherwise builds one ContractCosts record. Every
     * currency starts as the EUR ordinal and changes only for amounts that are present.
     */
    public ContractCosts getDatabaseContractCosts() {
		int basicChargeCurrency = Currency.EUR.ordinal();
		int phoneCurrency = Currency.EUR.ordinal();
		int smsCurrency = Currency.EUR.ordinal();
		int mmsCurrency = Currency.EUR.ordinal();
		int dataCurrency = Currency.EUR.ordinal();
		int hotspotCurrency = Currency.EUR.ordinal();
		int optionsCurrency = Currency.EUR.ordinal();
		int prepaidChargesCurrency = Currency.EUR.ordinal();
		int specialServicesCurrency = Currency.EUR.ordinal();
		int otherCurrency = Currency.EUR.ordinal();
		int totalCurrency = Currency.EUR.ordinal();

		ContractCosts databaseObject = null;
		
		if(currentCost != null) {
			// A missing month becomes an empty string rather than null.
			String month = ""; 
			float basicCharge = 0.0f;
			float phone = 0.0f;
			float sms = 0.0f;
			float mms = 0.0f;
			float data = 0.0f;
			float hotspot = 0.0f;
			float options = 0.0f;
			// These three fall back to Float.MIN_VALUE, the smallest positive float, while the
			// other amounts fall back to 0.
			float prepaidCharges = Float.MIN_VALUE;
			float specialServices = Float.MIN_VALUE;
			float other = Float.MIN_VALUE;
			float total = 0.0f;

			if(currentCost.month != null) {
				month = currentCost.month;
			}
			
			if(currentCost.basicCharge != null) {
				basicCharge = currentCost.basicCharge.getAmount();
				basicChargeCurrency = Currency.get(currentCost.basicCharge).ordinal();
			}

			if(currentCost.phone != null) {
				phone = currentCost.phone.getAmount();
				phoneCurrency = Currency.get(currentCost.phone).ordinal();
			}

			if(currentCost.sms != null) {
				sms = currentCost.sms.getAmount();
				smsCurrency = Currency.get(currentCost.sms).ordinal();
			}

			if(currentCost.mms != null) {
				mms = currentCost.mms.getAmount();
				mmsCurrency = Currency.get(currentCost.mms).ordinal();
			}

			if(currentCost.data != null) {
				data = currentCost.data.getAmount();
				dataCurrency = Currency.get(currentCost.data).ordinal();
			}

			if(currentCost.hotspot != null) {
				hotspot = currentCost.hotspot.getAmount();
				hotspotCurrency = Currency.get(currentCost.hotspot).ordinal();
			}

			if(currentCost.options != null) {
				options = currentCost.options.getAmount();
				optionsCurrency = Currency.get(currentCost.options).ordinal();
			}

			if(currentCost.prepaidCharges != null) {
				prepaidCharges = currentCost.prepaidCharges.getAmount();
				prepaidChargesCurrency = Currency.get(currentCost.prepaidCharges).ordinal();
			}

			if(currentCost.specialServices != null) {
				specialServices = currentCost.specialServices.getAmount();
				specialServicesCurrency = Currency.get(currentCost.specialServices).ordinal();
			}

			if(currentCost.other != null) {
				other = currentCost.other.getAmount();
				otherCurrency = Currency.get(currentCost.other).ordinal();
			}

			if(currentCost.total != null) {
				total = currentCost.total.getAmount();
				totalCurrency = Currency.get(currentCost.total).ordinal();
			}
				
			// For example, a cost block with only month and total set gives the response total, 0
			// for basicCharge through options, and Float.MIN_VALUE for prepaidCharges,
			// specialServices and other. Every currency except the total's is the EUR ordinal.
			databaseObject = new ContractCosts(null, month, 
					basicCharge, basicChargeCurrency, 
					phone, phoneCurrency, 
					sms, smsCurrency, 
					mms, mmsCurrency, 
					data, dataCurrency, 
					hotspot, hotspotCurrency, 
					options, optionsCurrency, 
					prepaidCharges, prepaidChargesCurrency, 
					specialServices, specialServicesCurrency, 
					other, otherCurrency, 
					total, totalCurrency);
		}

		return databaseObject;
	}

	/**
	 * Returns a new list on each call with one Pass for each offer whose isValid() is true, each
	 * stamped with ownerId. A null offer list gives an empty list.
	 */
	public List<Pass> getDatabasePassOfferList(long ownerId) {
		List<Pass> passOfferList = new ArrayList<Pass>();
		
		List<PassType> passOffers = passOfferListNew;
		if(passOffers != null) {
			for (PassType passOffer : passOffers) {
				// ignore outdated passes
				if(passOffer.isValid()) {
					passOfferList.add(convertToDatabasePass(ownerId, passOffer));
				}
			}
		}

		return passOfferList;
	}

	public String getDebitor() {
		return debitor;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	/**
	 * Returns the ordinal set by validate() as decimal text, so it reads "0" before validate has
	 * run.
	 */
	public String getInvoiceTypeId() {
		return String.valueOf(invoiceTypeId);
	}

	public ContractKeyType getKey() {
		return key;
	}

	public PrepaidBalanceType getPrepaidBalance() {
		return prepaidBalance;
	}

    public String getTariffName() {
        return tariffName;
    }

    /**
     * Copies the offer's fields one to one into a new Pass tagged with ownerId. Without a price,
     * the amount is 0 and the currency is the EUR ordinal.
     */
    public Pass convertToDatabasePass(long ownerId, PassType passOffer) {

        String extraCode = passOffer.passCode;
        String name = passOffer.name;
        float amount = 0.0f;
        int currency = Currency.EUR.ordinal();
        if(passOffer.price != null) {
            amount = passOffer.price.getAmount();
            currency = Currency.get(passOffer.price).ordinal();
        }
        String passVolume = passOffer.volume;
        String remainingTime = passOffer.remainingTime;
        int sortValue = passOffer.sortValue;
        int passType = passOffer.passType;
        String overViewPageFootnote = passOffer.overviewPageFootnote;
        String detailsPageFootnote = passOffer.detailsPageFootnote;
        boolean domesticOnly = passOffer.domesticOnly;

        return new Pass(null, extraCode, name, amount, currency, passVolume, remainingTime, sortValue, passType, overViewPageFootnote, detailsPageFootnote, domesticOnly, ownerId);
    }

    public class DataSnackType {
        public String dataSnackCode;
        public long volumeBytes;
        public String volumeFormatted;
        public String dataSnackPassEndTimeEstimation;
    }

    /**
     * Static, unlike most of the other nested types, so it can be created without a ContractType;
     * validate() reads both of its fields.
     */
    public static class ContractKeyType {
		public String contractId;
		public String contractSource;
		
		public String getContractId() {
			return contractId;
		}

		public String getContractSource() {
			return contractSource;
		}
	}
	
	/**
	 * Each cost category is an optional MoneyType, and getDatabaseContractCosts treats null as
	 * absent. The two tariff option lists start empty and are not read in this class.
	 */
	public static class CurrentCostType {
		public MoneyType basicCharge;
		public MoneyType data;
		public MoneyType hotspot;
		public MoneyType mms;
		public String month;
		public MoneyType options;
		public MoneyType other;
		public MoneyType phone;
		public MoneyType prepaidCharges;
		public MoneyType sms;
		public MoneyType specialServices;
		public MoneyType total;
		
		public ArrayList<String> tariffOptionNames = new ArrayList<String>();
		public ArrayList<Float> tariffOptionCosts = new ArrayList<Float>();
	}

	/**
	 * One consumption entry. kind, type, passType and unit hold the names from the response, and
	 * validate() turns each into the ordinal of the matching persistence enum in the Id fields.
	 */
	public class ConsumptionType {
		public boolean isDataSnack;
		public int kindId; // value via helper function
		public String kind;
		public String displayName;
		public String downloadBandwidth;
		public String passType;
		public int passTypeId; // value via helper function
		public float availableBudget;
		public Float remainingAmount;
		public Float usedUpAmount;
		public String remainingDuration;
		public int typeId; // value via helper function
		public String type;
		public Integer campaign;
		private String unit;
        private String lastUpdate;

        /**
		 * Transient value during phase of converting contract to database
		 * object
		 */
		public int unitId; // value via helper function

		/**
		 * Computes the remaining amount without changing any field. It uses budget minus used when
		 * only the used amount is given, the stored remainder when present, and 0 otherwise;
		 * budget 500 and used 120 with no remainder give 380.
		 */
		private float getRemainingAmount() {
			// return remain or rest budget for information and calculations
			if(remainingAmount == null 
					&& usedUpAmount != null) {
				return availableBudget - usedUpAmount;				
			} else if(remainingAmount != null){
				return remainingAmount.floatValue();
			} else {
				return 0.0f;
			}
		}
		
		public String infoText;


		// calculate some data or convert some fields
		public void validate() {
			kindId = ConsumptionKind.getByName(kind).ordinal();
			typeId = de.meldalio.android.customercenter.persistence.types.ConsumptionType.getByName(type).ordinal();
			passTypeId = ConsumptionPassType.getByName(passType).ordinal();
			unitId = ConsumptionUnit.getByName(unit).ordinal();

			// now I have all values and I can calculate remaining amount for
			// missing fields or
			// empty values

			if(remainingAmount == null && usedUpAmount != null) {
				remainingAmount = availableBudget - usedUpAmount;
			} else if(remainingAmount == null) {
				remainingAmount = 0f;
			}

			// From here on neither remainingAmount nor usedUpAmount is null, so callers can unbox
			// both without a null check.
			if(usedUpAmount == null) {
				usedUpAmount = 0f;
			}
		}
	}

}

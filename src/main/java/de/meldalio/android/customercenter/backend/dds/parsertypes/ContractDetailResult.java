/*
 * Holds a parsed contract detail response with basic contract data, address and bank details,
 * tariff options and name-value tariff details. All nested types are non-static, so each instance
 * belongs to one outer result.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import java.util.List;

public class ContractDetailResult extends  BackendResultWithErrorCodes{
	public ContractBasicsType contractbasic;
	public ContractDetailsType contractdetails;
	public  List<TariffOptionType> tariffoptions;
	
	public  List<TariffDetailType> tariffdetails;

	/**
	 * These two fields are filled only by ContractDetailsType.validate, and stay null when
	 * contractbasic is null at that call.
	 */
	String tariffname = null;
	String contractnumber = null;
	
	public class TariffDetailType{
		public String name,value;
	}
	
	public class ContractBasicsType{
		public String contractnumber,tariffname;
	}
	
	public class ContractDetailsType{
		private String alternateInvoiceReceiver;
		public String bic,city,customernumber,customeraccountnumber,housenumber,iban,name,street,zipcode;
		
		// copies contract number and tariff name from the basics into the outer result
		public void validate(){
			if(contractbasic!=null){
				contractnumber = contractbasic.contractnumber;
				tariffname = contractbasic.tariffname;
			}
		}
		
				
	}

	
	
}

/*
 * Static helpers that turn invoice documents into amounts, keys and access checks for the invoice
 * screens. Amount strings are parsed with a fallback from the total amount to the gross amount,
 * and a parse failure yields 0.0 instead of an exception. Access to a document list depends either
 * on the role stored on the matching contract or on two flags read from the app repository.
 * Document lists can also be reduced to a set of hash keys, and invoice dates are cut to a
 * year-month prefix used for grouping.
 */
package de.meldalio.android.customercenter.invoices.util;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocListType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocumentType;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 
 *	Diese Klasse enthaelt allgemeine Hilfsfunktionen fuer die Rechnungen
 */
public class InvoicesUtil {
	
	/**
	 * 
	 * Liefert den TotalAmmount des ReoDocuments.
	 * Falls Wert TotalAmmount kleiner GrossAmmount zurück.
	 * 
	 * @param reoDoc
	 * @return double
	 */
	public static double getTotalAmount(ReoDocumentType reoDoc) {
		try {
			// Any exception, including one from a null reoDoc, falls back to 0.0.
			return getPositiveAmountValue(reoDoc.getTotalAmount(), reoDoc.getGrossAmount());
		} catch (Exception e) {
			return 0.0;
		}
	}
	
	 public static double getPositiveAmountValue(String totalAmount, String grossAmount)
	    {
	        try {
	            // A total is used only when it parses to zero or more; e.g. total "-5.0" with
	            // gross "12.5" returns 12.5, and a negative total with no gross returns 0.0. An
	            // unparsable total throws into the catch, so gross is not tried in that case.
	            if(totalAmount != null && totalAmount.length()>0 && !(Double.parseDouble(totalAmount)<0)) {
	            	return Double.parseDouble(totalAmount);
	            } else if(grossAmount != null && grossAmount.length()>0) {
	                return Double.parseDouble(grossAmount);
	            }
	        } catch (Exception e) {
	            return 0.0d;
	        }
	        return 0.0d;
	    }
	
	 /**
	  * Unlike getPositiveAmountValue, a negative total is returned as it is; gross is read only
	  * when the total is null or empty.
	  */
	 public static double getAmountValue(String totalAmount, String grossAmount)
	    {
	        try {
	            if(totalAmount != null && totalAmount.length()>0) {
	            	return Double.parseDouble(totalAmount);
	            } else if(grossAmount != null && grossAmount.length()>0) {
	                return Double.parseDouble(grossAmount);
	            }
	        } catch (Exception e) {
	            return 0.0d;
	        }
	        return 0.0d;
	    }
	
	/**
	 * Gib ein {@link ReoDocContractType} als <code>ContractType</code> zurück.
	 * @param contract
	 * @param contracts
	 * @return null oder gefundener Vertrag
	 */
	public static ContractType getContractForReoContract(ReoDocContractType contract, List<ContractType> contracts) {
		// Linear search by contract id in which the first match wins; returns null when no
		// contract matches.
		for(ContractType candidate : contracts) {
			if(candidate.contractId.equals(contract.getContractId()))
				return candidate;
		}
		
		return null;
	}

	public static boolean UserHasAccessToReoDocumentList(ReoDocListType reoDocumentListType, List<ContractType> contracts) {

		boolean res = false;
		// if mobile
		if(reoDocumentListType.isMobile) {
			// wenn alte rolle prüfen
			if(reoDocumentListType.getContracts().size() != 0){
				try {
					// Only the first contract of the list decides access. If no contract matches,
					// contract is null and the resulting exception is swallowed, leaving res
					// false; a null mobileRole ends the same way.
					ReoDocContractType reoContract = reoDocumentListType.getContracts().get(0);
					ContractType contract = getContractForReoContract(reoContract,contracts);
					if((contract.mobileRole.equals("Vertragspartner")) || (contract.mobileRole.equals("Rechnungsempfaenger"))) {
						res = true;
					}
				} catch(Exception e) {
				}
			}
		} else if (Boolean.parseBoolean(App.getModule().getRepository().getGeneralInfo("reo")) && Boolean.parseBoolean(App.getModule().getRepository().getGeneralInfo("master")))
		{
			// Non-mobile lists need both the "reo" and "master" general-info values to parse as
			// true; Boolean.parseBoolean treats null or any other text as false.
			res = true;
		}
		
		return res;
		
	}
	
	/**
	 * Only documents of type "R" or "B" count, and each key is the hash of the type followed by
	 * the invoice number, e.g. "R" and "123" give "R123".hashCode(). A null outer list or null
	 * inner lists are skipped, so the result is never null.
	 */
	public static Set<Integer> getNotificationHashes(List<ReoDocListType> reoDocumentList) {
		Set<Integer> reoDocumentHashIds = new HashSet<Integer>();
		if (reoDocumentList != null) {
			for (ReoDocListType reoDocumentListType: reoDocumentList) {
				List<ReoDocumentType> reoDocumentListList = reoDocumentListType.getReoDocumentList();
				if (reoDocumentListList == null) {
					continue;
				}
				for (ReoDocumentType documentType: reoDocumentListList) {
					String documentType_String = documentType.getDocumentType();
					if ("R".equals(documentType_String) || "B".equals(documentType_String)) {
						reoDocumentHashIds.add((documentType_String + documentType.getInvoiceNumber()).hashCode());
					}
				}
			}
		}
		return reoDocumentHashIds;
	}
	
    public static String getInvoiceMonthYear(ReoDocumentType reoDocType){
    	// The first seven characters give the "yyyy-MM" key that the month grouping parses; a date
    	// shorter than seven characters throws StringIndexOutOfBoundsException.
    	return reoDocType.getInvoiceDate().substring(0, 7);
    }

}

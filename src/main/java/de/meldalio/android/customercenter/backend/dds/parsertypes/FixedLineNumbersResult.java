/*
 * Maps a fixed line number response to FixedLineNumber persistence records.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import de.meldalio.android.customercenter.persistence.types.account.FixedLineNumber;

import java.util.ArrayList;
import java.util.List;

public class FixedLineNumbersResult extends BackendResultWithErrorCodes {
	private List<PhoneNumber> phoneNumbers;
	
	private class PhoneNumber {
		private String phoneNumber;
		private String displayPhoneNumber;
		
		private PhoneNumber() {
		}
	}
	
	public FixedLineNumbersResult() {
	}

	/**
	 * Returns a new list with one FixedLineNumber per entry in the same order, copying the number
	 * and the display number and stamping ownerId. A null or empty phoneNumbers list gives an
	 * empty result.
	 */
	public List<FixedLineNumber> getDatabaseObjects(long ownerId) {
		List<FixedLineNumber> result = new ArrayList<FixedLineNumber>();
		
		if(phoneNumbers != null && !phoneNumbers.isEmpty()) {
			for (PhoneNumber phoneNumber : phoneNumbers) {
				FixedLineNumber fixedLineNumber = new FixedLineNumber(null, phoneNumber.phoneNumber, phoneNumber.displayPhoneNumber, ownerId);
				result.add(fixedLineNumber);
			}
		}
		
		return result;
	}
	
	
}

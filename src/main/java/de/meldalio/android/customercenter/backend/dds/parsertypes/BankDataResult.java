/*
 * Carries parsed bank data entries plus the inherited errors; getBankdata stores an empty list
 * when none was sent, so additions to the list it returns are kept.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import java.util.ArrayList;
import java.util.List;

public class BankDataResult extends BackendResultWithErrorCodes {

	public List<BankDataListType> bankData;

	public List<BankDataListType> getBankdata() {

		if (bankData == null) {
			bankData = new ArrayList<>();
		}
		return bankData;
	}
}

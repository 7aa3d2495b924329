/*
 * Builds a comma-separated display string of bank data contract names. Each name comes from
 * SharedPreferencesModel by contract id and source id, and falls back to the tariff name when that
 * saved name is blank.
 */
package de.meldalio.android.customercenter.bankdata.util;

import de.meldalio.android.customercenter.backend.dds.parsertypes.BankDataListType;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.util.StringUtils;

import java.util.List;

public class BankDataUtil {

    /**
     * Joins contract names with ", ", and an empty list gives "". Only a list of exactly one
     * contract adds its display phone number in parentheses, so names A and B give "A, B" while A
     * alone gives "A (number)".
     */
    public static String buildContractNames(List<BankDataListType.BankDataContractType> bankDataContractTypes) {
        String result = "";
        for (BankDataListType.BankDataContractType contract: bankDataContractTypes) {
            if (result.length() > 0) {
                result += ", " + contractName(contract);
            } else {
                result = contractName(contract);
            }
        }
        if (bankDataContractTypes.size() == 1) {
            BankDataListType.BankDataContractType contract = bankDataContractTypes.get(0);
            result += " (" + contract.getDisplayPhoneNumber() + ")";
        }
        return result;
    }

    private static String contractName(BankDataListType.BankDataContractType contract) {
        String name = SharedPreferencesModel.getContractName(contract.contractId, contract.contractSourceId);
        if (StringUtils.notBlank(name)) {
            return name;
        }
        return contract.getTariffName();
    }
}

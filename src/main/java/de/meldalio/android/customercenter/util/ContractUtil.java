/*
 * Classifies ContractType objects by source (mobile or fixed line), invoice type and role, and
 * answers whether a list holds a contract of a given kind. getContractType resolves source and
 * invoice type through the enums' get methods. isPrepaid and isPostpaid compare raw ids with enum
 * ordinals, while isMobile and isFixline resolve the key's source name, so results depend on enum
 * declaration order. Fixed-line master status comes from the repository's "master" general info
 * and not from the contract. Each contains method returns false for a null list and stops at the
 * first match.
 */
package de.meldalio.android.customercenter.util;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.persistence.types.ConsumptionKind;
import de.meldalio.android.customercenter.persistence.types.ContractSource;
import de.meldalio.android.customercenter.persistence.types.MobileContractType;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.CardType;

import java.util.Comparator;
import java.util.List;

public class ContractUtil {

    /**
     * Get CardType of a contract.
     * Depends on contract source, contract invoice type and data consumptions.
     *
     * @param contract Postpaid, Prepaid, FixedLine, CBA
     * @return enum value containing the type of the card
     */
    public static CardType getContractType(ContractType contract) {
        // Checks run in order, and fixed-line contracts split on whether any consumption is of
        // DATA kind; a mobile contract with another invoice type, or any other source, gives
        // UNKNOWN.
        if (getContractSource(contract) == ContractSource.MOBILE && getMobileContractType(contract) == MobileContractType.POSTPAID) {
            return CardType.POSTPAID;
        } else if (getContractSource(contract) == ContractSource.MOBILE && getMobileContractType(contract) == MobileContractType.PREPAID) {
            return CardType.PREPAID;
        } else if (getContractSource(contract) == ContractSource.FIXED_LINE && ContractUtil.containsDataConsumptions(contract)) {
            return CardType.FIXED_LINE_CBA;
        } else if (getContractSource(contract) == ContractSource.FIXED_LINE && !ContractUtil.containsDataConsumptions(contract)) {
            return CardType.FIXED_LINE;
        } else {
            return CardType.UNKNOWN;
        }
    }

    /**
     * Orders contracts by the declaration order of their CardType constants; ordinals are small,
     * so the subtraction cannot overflow.
     */
    public static class ContractComparator implements Comparator<ContractType> {
        @Override
        public int compare(ContractType contractType, ContractType contractType2) {
            return getContractType(contractType).ordinal() - getContractType(contractType2).ordinal();
        }
    }

    public static boolean containsMobile(List<ContractType> contracts) {
        if (contracts == null) {
            return false;
        }
        for (ContractType contract : contracts) {
            if (isMobile(contract)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsPrepaid(List<ContractType> contracts) {
        if (contracts == null) {
            return false;
        }
        for (ContractType contract : contracts) {
            if (isPrepaid(contract)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsPostpaid(List<ContractType> contracts) {
        if (contracts == null) {
            return false;
        }
        for (ContractType contract : contracts) {
            if (isPostpaid(contract)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsPostpaidContractPartner(List<ContractType> contracts) {
        if (contracts == null) {
            return false;
        }
        for (ContractType contract : contracts) {
            if (isPostpaidContractPartner(contract)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsPrepaidContractPartner(List<ContractType> contracts) {
        if (contracts == null) {
            return false;
        }
        for (ContractType contract : contracts) {
            if (isPrepaidContractPartner(contract)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsPostpaidInvoiceReceiver(List<ContractType> contracts) {
        if (contracts == null) {
            return false;
        }
        for (ContractType contract : contracts) {
            if (isPostpaidInvoiceReceiver(contract)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsFixline(List<ContractType> contracts) {
        if (contracts == null) {
            return false;
        }
        for (ContractType contract : contracts) {
            if (isFixline(contract)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsFixlineMaster(List<ContractType> contracts) {
        if (contracts == null) {
            return false;
        }
        for (ContractType contract : contracts) {
            if (isFixlineMaster(contract)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first fixed-line contract decides the result, and because master status is global,
     * this is true exactly when some contract is fixed line and the "master" info is not "true".
     */
    public static boolean containsFixlineNoMaster(List<ContractType> contracts) {
        if (contracts == null) {
            return false;
        }
        for (ContractType contract : contracts) {
            if (isFixline(contract)) {
                return !isFixlineMaster(contract);
            }
        }
        return false;
    }

    public static boolean containsMobileUser(List<ContractType> contracts) {
        if (contracts == null) {
            return false;
        }
        for (ContractType contract : contracts) {
            // Roles are compared exactly and case-sensitively, and a null role never matches.
            if(isMobile(contract) && "Nutzer".equals(contract.mobileRole)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsContractPartner(List<ContractType> contracts) {
        if (contracts == null) {
            return false;
        }
        for (ContractType contract : contracts) {
            // Unlike containsMobileUser, the source is not checked here, so a contract of any
            // source with this role counts.
            if("Vertragspartner".equals(contract.mobileRole)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPrepaid(ContractType contract) {
        if (contract == null) {
            return false;
        }
        // The numeric id is compared with an enum ordinal, so reordering ContractSource or
        // MobileContractType constants changes the result.
        if (contract.contractSourceId != ContractSource.MOBILE.ordinal()) {
            return false;
        }
        return contract.invoiceTypeId == MobileContractType.PREPAID.ordinal();
    }

    public static boolean isPostpaid(ContractType contract) {
        if (contract == null) {
            return false;
        }
        if (contract.contractSourceId != ContractSource.MOBILE.ordinal()) {
            return false;
        }
        return contract.invoiceTypeId == MobileContractType.POSTPAID.ordinal();
    }

    public static boolean isPostpaidContractPartner(ContractType contractType) {
        if (!isPostpaid(contractType)) return false;
        return ("Vertragspartner".equals(contractType.mobileRole));
    }

    public static boolean isPrepaidContractPartner(ContractType contractType) {
        if (!isPrepaid(contractType)) return false;
        return ("Vertragspartner".equals(contractType.mobileRole));
    }

    public static boolean isPostpaidInvoiceReceiver(ContractType contractType) {
        if (!isPostpaid(contractType)) return false;
        return ("Rechnungsempfaenger".equals(contractType.mobileRole));
    }

    public static boolean isFixline(ContractType contract) {
        if (contract == null) {
            return false;
        }
        // The contract must have a key, since its contract-source name is read before the lookup.
        return ContractSource.getByName(contract.getKey().getContractSource()).ordinal() == ContractSource.FIXED_LINE.ordinal();
    }

    public static boolean isMobile(ContractType contract) {
        if (contract == null) {
            return false;
        }
        return ContractSource.getByName(contract.getKey().getContractSource()).ordinal() == ContractSource.MOBILE.ordinal();
    }

    public static boolean isFixlineMaster(ContractType contract) {
        if (!isFixline(contract)) {
            return false;
        }

        // Every fixed-line contract is master exactly when the repository's "master" info is the
        // exact, case-sensitive string "true".
        if (!"true".equals(App.getModule().getRepository().getGeneralInfo("master"))) {
            return false;
        }

        return true;
    }

    public static boolean isMaster(ContractType contractType) {
        // Mobile contracts are master with the "Vertragspartner" role, and fixed-line ones follow
        // the global flag; null or any other source gives false.
        boolean isMaster = isMobile(contractType) ? "Vertragspartner".equals(contractType.mobileRole) : false;
        return isFixline(contractType) ? isFixlineMaster(contractType) : isMaster;
    }

    public static boolean hasFixedLineReoAccess() {
        // Boolean.parseBoolean ignores case, so a stored "TRUE" passes here but not in
        // isFixlineMaster, which needs the exact "true".
        return Boolean.parseBoolean(App.getModule().getRepository().getGeneralInfo("reo"))
                && Boolean.parseBoolean(App.getModule().getRepository().getGeneralInfo("master"));
    }

    private static MobileContractType getMobileContractType(ContractType contract) {
        return MobileContractType.get(contract);
    }

    private static ContractSource getContractSource(ContractType contract) {
        return ContractSource.get(contract);
    }

    private static boolean containsDataConsumptions(ContractType contract) {
        // Returns true at the first consumption of DATA kind; an empty consumption list gives
        // false.
        for (ContractType.ConsumptionType consumptionType : contract.getConsumption()) {
            if (ConsumptionKind.get(consumptionType) == ConsumptionKind.DATA) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first fixed-line contract with a non-empty phone number, or null when there is
     * none; the list is iterated directly and so must not be null.
     */
    public static ContractType getFirstContractForCallForwarding(List<ContractType> allContracts) {
        for (ContractType contract : allContracts) {
            if (ContractUtil.isFixline(contract) && !StringUtils.isEmpty(contract.phoneNumber)) {
                return contract;
            }
        }
        return null;
    }
}

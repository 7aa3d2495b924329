/*
 * Stores the latest list of maintenance entries and answers which modes are currently under
 * maintenance. A full list replaces the stored one, and invoice data is reset when an invoice
 * maintenance appears or disappears. A partial update merges only the given modes into the stored
 * list. The queries filter the stored list by mode id and the enabled flag.
 */
package de.meldalio.android.customercenter.model;

import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.invoices.model.InvoiceOverviewModel;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceModel {

    /**
     * Cleared by resetMaintenanceWarning and read by hasSentMaintenanceWarning.
     */
    private static boolean errorToKickoutUserDueToMaintenanceAlreadySent;

    /**
     * Package-private, so other classes in this package may read or replace the list directly.
     */
    static List<MaintenanceType> latestMaintenanceList;

    public static void updateMaintenanceList(List<MaintenanceType> maintenanceList) {
        // The comparison must run before the list is replaced, or old and new would always match.
        handleReoMaintenanceChange(maintenanceList);
        latestMaintenanceList = maintenanceList;
    }

    private static void handleReoMaintenanceChange(List<MaintenanceType> newMaintenanceList) {
        List<MaintenanceMode> modesToRefresh = new ArrayList<>();
        modesToRefresh.add(MaintenanceMode.INVOICES_GENERAL);
        modesToRefresh.add(MaintenanceMode.INVOICES_FIXEDLINE);
        modesToRefresh.add(MaintenanceMode.INVOICES_MOBILE);

        boolean newMaintenances = false;
        for (MaintenanceMode mode : modesToRefresh) {
            // A change counts when one of the three invoice modes is found in only one of the two
            // lists.
            boolean existingMaintenance = mode.findIn(latestMaintenanceList);
            boolean newMaintenance = mode.findIn(newMaintenanceList);
            if (existingMaintenance != newMaintenance) {
                newMaintenances = true;
            }
        }

        if (newMaintenances) {
            InvoiceOverviewModel.reset();
        }
    }

    /**
     * Unlike updateMaintenanceList, this merges per mode and never triggers the invoice reset.
     */
    public static synchronized void updateMaintenanceListForSpecificMaintenances(List<MaintenanceType> currentOnlineMaintenancesList, MaintenanceMode... modes) {
        if (latestMaintenanceList == null) {
            latestMaintenanceList = new ArrayList<>();
        }

        for (MaintenanceMode mode : modes) {
            updateMaintenanceListForSingleMaintenance(currentOnlineMaintenancesList, mode);
        }
    }

    /**
     * Applies one mode's state to the stored list: remove it, replace it, or append it.
     */
    private static void updateMaintenanceListForSingleMaintenance(List<MaintenanceType> currentOnlineMaintenancesList, MaintenanceMode mode) {
        int i = 0;
        boolean currentOnlineMaintenanceEnabled = false;
        MaintenanceType currentOnlineMaintenanceType = new MaintenanceType();

        // An empty online list means the mode is off, so every stored entry with its id is
        // removed. The index only advances on a miss because removal shifts later items down: [A,
        // A, B] for A removes at 0 twice, then steps past B.
        if (currentOnlineMaintenancesList == null || currentOnlineMaintenancesList.isEmpty()) {
            while (i < latestMaintenanceList.size()) {
                if (latestMaintenanceList.get(i).id.equals(mode.id)) {
                    latestMaintenanceList.remove(i);
                } else {
                    i++;
                }
            }
            return;
        }

        // If several online entries share the id, the last one wins. If none match, the mode
        // counts as disabled and the blank entry is never added.
        for (MaintenanceType current : currentOnlineMaintenancesList) {
            if (current.id.equals(mode.id)) {
                currentOnlineMaintenanceEnabled = current.enabled;
                currentOnlineMaintenanceType = current;
            }
        }

        while (true) {
            if (i >= latestMaintenanceList.size()) {
                break;
            }

            // Only the first stored entry with the id is replaced or removed before returning;
            // later duplicates stay.
            if (latestMaintenanceList.get(i).id.equals(mode.id)) {
                if (currentOnlineMaintenanceEnabled) {
                    // update maintenance here
                    latestMaintenanceList.set(i, currentOnlineMaintenanceType);
                } else {
                    latestMaintenanceList.remove(i);
                }
                return;
            }
            i++;
        }
        // Appended only when enabled and not already stored.
        if (currentOnlineMaintenanceEnabled) {
            latestMaintenanceList.add(currentOnlineMaintenanceType);
        }
    }

    public static boolean isGeneralMaintenanceMode() {
        return !getMaintenancesFor(MaintenanceMode.GENERAL).isEmpty();
    }

    /**
     * Only enabled entries whose id matches are kept, grouped in the order of the modes given. A
     * mode passed twice adds its entries twice.
     */
    public static List<MaintenanceType> getMaintenancesFor(MaintenanceMode... modes) {
        List<MaintenanceType> maintenanceList = new ArrayList<>();

        if (latestMaintenanceList != null && modes != null && modes.length != 0) {
            for (MaintenanceMode mode : modes) {
                for (MaintenanceType maintenance : latestMaintenanceList) {
                    if (maintenance.id.equals(mode.id) && maintenance.enabled) {
                        maintenanceList.add(maintenance);
                    }
                }
            }
        }
        return maintenanceList;
    }

    public static List<MaintenanceMode> getFilteredMaintenanceModeList(MaintenanceMode... modes) {
        List<MaintenanceMode> maintenanceModeList = new ArrayList<>();

        if (latestMaintenanceList != null && modes != null && modes.length != 0) {
            for (MaintenanceMode mode : modes) {
                for (MaintenanceType maintenance : latestMaintenanceList) {
                    // The mode is added once per matching enabled entry, so duplicate stored ids
                    // yield the same mode more than once.
                    if (maintenance.id.equals(mode.id) && maintenance.enabled) {
                        maintenanceModeList.add(mode);
                    }
                }
            }
        }
        return maintenanceModeList;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter the model's state.
     */
    public static List<MaintenanceType> getMaintenanceList() {
        if (latestMaintenanceList == null) {
            latestMaintenanceList = new ArrayList<>();
        }
        return latestMaintenanceList;
    }

    public static void resetMaintenanceWarning() {
        errorToKickoutUserDueToMaintenanceAlreadySent = false;
    }

    public static boolean hasSentMaintenanceWarning() {
        return errorToKickoutUserDueToMaintenanceAlreadySent;
    }
}

/*
 * Supplies the default managed-network list for the preferences-backed repository. The list holds
 * every abroad Fon SSID followed by every hotspot SSID, each with ALWAYS_BEST_CONNECTED. Inflight
 * SSIDs are not included.
 */
package de.meldalio.android.connectivitymanagement.networks;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.models.ManagedNetwork;
import de.meldalio.android.connectivitymanagement.utils.Preconditions;
import de.meldalio.collect.models.records.kpi.ConnectionPreference;

import java.util.ArrayList;
import java.util.List;

final class ManagedNetworksRepository extends BaseManagedNetworksRepository {

    ManagedNetworksRepository(final Context context) {
        super(context);
    }

    @Override
    protected List<ManagedNetwork> getDefaultList() {
        // A new list is built on every call, so a caller can change it without affecting later
        // defaults.
        final ArrayList<ManagedNetwork> list = new ArrayList<>();
        toManagedNetworks(list, ConfiguredNetworks.ABROAD_FON_SSIDS);
        toManagedNetworks(list, ConfiguredNetworks.HOTSPOT_SSIDS);
        return list;
    }

    private static void toManagedNetworks(final List<ManagedNetwork> accumulator,
                                          final List<String> ssids) {
        Preconditions.checkNotNull(accumulator, "List of managed networks cannot be null");
        // A null SSID list adds nothing.
        if (ssids == null) {
            return;
        }
        for (final String ssid : ssids) {
            accumulator.add(new ManagedNetwork(ssid, ConnectionPreference.ALWAYS_BEST_CONNECTED));
        }
    }
}

/*
 * Keeps the list of managed networks as one JSON string in the app's default SharedPreferences and
 * looks networks up by SSID. Subclasses supply only the default list. list() returns that list
 * whenever nothing has been stored yet, and restoreToDefault overwrites the stored value with it.
 */
package de.meldalio.android.connectivitymanagement.networks;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.reflect.TypeToken;

import de.meldalio.android.connectivitymanagement.common.Repository;
import de.meldalio.android.connectivitymanagement.models.ManagedNetwork;
import de.meldalio.android.connectivitymanagement.utils.JsonUtils;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;

import java.util.List;

abstract class BaseManagedNetworksRepository implements Repository<ManagedNetwork> {

    private static final String MANAGED_NETWORK_LIST_KEY = "managed_networks";

    private final JsonUtils jsonUtils;

    private final SharedPreferences sharedPreferences;

    BaseManagedNetworksRepository(final Context context) {
        this.jsonUtils = new JsonUtils();
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public List<ManagedNetwork> list() {
        // When nothing is stored, the defaults are returned but not saved, so every call rebuilds
        // them until update or restoreToDefault writes a value.
        final String jsonValue = sharedPreferences.getString(MANAGED_NETWORK_LIST_KEY, null);
        if (jsonValue != null) {
            return jsonUtils.fromJson(jsonValue, new TypeToken<List<ManagedNetwork>>() {}.getType());
        }
        return getDefaultList();
    }

    @Override
    public void update(final List<ManagedNetwork> list) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following list() already sees the new value.
        sharedPreferences.edit().putString(MANAGED_NETWORK_LIST_KEY, jsonUtils.toJson(list)).apply();
    }

    @Override
    public List<ManagedNetwork> restoreToDefault() {
        final List<ManagedNetwork> list = getDefaultList();
        sharedPreferences
                .edit()
                .putString(MANAGED_NETWORK_LIST_KEY, jsonUtils.toJson(list))
                .apply();
        return list;
    }

    @Override
    public ManagedNetwork getBySsid(final String ssid) {
        // Null or empty SSIDs never match. Otherwise the stored list is parsed again on every
        // call, and the first entry that SsidUtil.isSsidEqual accepts is returned; if none
        // matches, the result is null.
        if (ssid == null || ssid.length() == 0) {
            return null;
        }
        for (final ManagedNetwork network : list()) {
            if (SsidUtil.isSsidEqual(ssid, network.getSsid())) {
                return network;
            }
        }
        return null;
    }

    abstract List<ManagedNetwork> getDefaultList();
}

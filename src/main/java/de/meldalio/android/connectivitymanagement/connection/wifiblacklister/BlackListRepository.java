/*
 * Keeps a set of blacklisted wifi networks, each keyed by plain SSID plus BSSID, in memory and
 * mirrors it as JSON in the default SharedPreferences under one key. The constructor loads the set
 * once. Each mutating call then rewrites the whole JSON string with apply(), so the stored copy
 * follows the in-memory set. The constructor and methods are package-private, so only classes in
 * this package, such as WifiBlacklister, reach them.
 */
package de.meldalio.android.connectivitymanagement.connection.wifiblacklister;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.common.base.Objects;
import com.google.gson.reflect.TypeToken;

import de.meldalio.android.connectivitymanagement.utils.JsonUtils;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class BlackListRepository {
    private static final String KEY_BLACKLIST = "wifiBlackList";
    private SharedPreferences sharedPreferences;
    private Set<SsidBssid> blackList;
    private JsonUtils jsonUtils = new JsonUtils();

    BlackListRepository(Context context){
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        initBlacklist();
    }

    /**
     * With blacklist false nothing is added, but the set is still persisted. No entry is ever
     * removed here.
     */
    void markWifiBlacklisted(String ssid, String bssid, boolean blacklist){
        if (blacklist) {
            Timber.tag("DevDebug").d("markWifiBlacklisted - %s[%s]", ssid, bssid);
            blackList.add(new SsidBssid(ssid, bssid));
        }
        persistBlacklist();
    }

    boolean isAnyWifiBlacklisted(String ssid, String bssid){
        return blackList.contains(new SsidBssid(ssid, bssid));
    }

    /**
     * Drops every entry whose BSSID is not in exclude. For example, with exclude [A], entries (x,
     * A) and (y, B) leave only (x, A), and an empty list clears the whole set. Matching looks at
     * BSSID only, so the stored SSID plays no part.
     */
    void clearBlacklist(List<String> exclude) {
        Iterator<SsidBssid> iterator = blackList.iterator();
        while (iterator.hasNext()) {
            SsidBssid next = iterator.next();
            if (!exclude.contains(next.bssid)){
                Timber.tag("ConnectionFlow").d("Removing from blacklist: %s (%s)", next.bssid, next.ssid);
                iterator.remove();
            }
        }
        persistBlacklist();
    }

    private void persistBlacklist() {
        sharedPreferences.edit().putString(KEY_BLACKLIST, jsonUtils.toJson(blackList)).apply();
    }

    private void initBlacklist() {
        String json = sharedPreferences.getString(KEY_BLACKLIST, null);
        // No stored value gives an empty set. Otherwise the JSON is read back into a HashSet of
        // SsidBssid through a Gson TypeToken.
        blackList = json == null
                ? new HashSet<>()
                : jsonUtils.fromJson(json, new TypeToken<HashSet<SsidBssid>>() {}.getType());
    }

    public static class SsidBssid {
        private String ssid;
        private String bssid;

        SsidBssid(String ssid, String bssid) {
            this.bssid = bssid;
            // The SSID passes through SsidUtil.toPlainSsid before it is stored, so equals and
            // hashCode compare the converted SSIDs.
            this.ssid = SsidUtil.toPlainSsid(ssid);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(ssid, bssid);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SsidBssid ssidBssid = (SsidBssid) o;

            return Objects.equal(ssid, ssidBssid.ssid) &&
                Objects.equal(bssid, ssidBssid.bssid);
        }
    }
}

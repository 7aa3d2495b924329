/*
 * Keeps router credentials in app-private SharedPreferences as one Gson-serialized map whose keys
 * are the SHA-512 of each device's unique id and whose password and optional username are
 * encrypted with that unique id as passphrase. One lazily created instance holds the
 * SharedPreferences handle, and init fills it on a background thread, so init must have finished
 * before any other method runs. Every write reads the whole map back, changes one entry and
 * rewrites the full JSON with apply. Beside the router map it keeps a JSON list of hashed keys for
 * finished guest-wifi setups and a plain router name for the dashboard.
 */
package de.meldalio.tr064communication.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.domain.Router;
import de.meldalio.tr064communication.model.base.PersistenceRouterData;
import de.meldalio.tr064communication.utils.EncryptionResult;
import de.meldalio.tr064communication.utils.EncryptionUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Data access object to handle all {@link SharedPreferences} operations
 */
public class UserPreferencesDAO {

    public static final String TAG = UserPreferencesDAO.class.getName();

    public static final String SHARED_PREFS = "tr064_sharedprefs";
    public static final String PREF_PERSISTENCE_ROUTER = "persistence_router";
    public static final String PREF_FIRST_TIME_GUEST_WIFI_RULE = "pref_first_time_guest_wifi_rule";
    public static final String PREF_ROUTER_PASSWORD = "router_password";
    public static final String PREF_ROUTER_NAME = "router_name";
    public static final String PREF_SERIAL_NUMBER = "serial_number";
    public static final String PREF_UDND_HASH = "udnd_hash";
    //_________________//
    //----Singleton----//
    //_________________//
    private static UserPreferencesDAO instance;

    public static UserPreferencesDAO getInstance() {
        if (instance == null)
            instance = new UserPreferencesDAO();

        return instance;
    }

    /**
     * Null until the Runnable posted by init has run; every other method reads and writes through
     * this field.
     */
    SharedPreferences sharedPrefs;

    public void init() {
        // Returns at once; AsyncTask.execute(Runnable) runs the lookup on AsyncTask's serial
        // background executor.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                sharedPrefs = ApplicationContext.getInstance().getContext().getApplicationContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
            }
        });
    }

    public boolean hasStoredRouter() {
        // Any non-empty JSON counts: once removeStoredRouterSecurity deletes the last entry, the
        // value is "{}", and this still returns true.
        String hashMapData = sharedPrefs.getString(PREF_PERSISTENCE_ROUTER, "");
        return !TextUtils.isEmpty(hashMapData);
    }

    /**
     * Whether this app was previously used with an old router setup
     *
     * @return true if old router values are saved
     */
    public boolean hasOldRouterCredentials() {

        String deprecatedUdndValue = sharedPrefs.getString(PREF_UDND_HASH, "");
        String serialNumberValue = sharedPrefs.getString(PREF_SERIAL_NUMBER, "");
        String routerPasswordValue = sharedPrefs.getString(PREF_ROUTER_PASSWORD, "");

        // Needs a password plus either a udnd hash or a serial number; a serial number with no
        // password gives false.
        return (!TextUtils.isEmpty(deprecatedUdndValue) || !TextUtils.isEmpty(serialNumberValue)) && !TextUtils.isEmpty(routerPasswordValue);
    }

    /**
     * Entries are keyed by the SHA-512 hash of uniqueId, and uniqueId itself is the decryption
     * passphrase. Returns null when no entry exists or when decryption fails.
     */
    public PersistenceRouterData getStoredRouterData(String uniqueId) {
        String preferenceKey = EncryptionUtils.sha512(uniqueId);
        // Each call deserializes a new map, so writing decrypted values into this entry changes
        // only the returned object and never the stored JSON.
        HashMap<String, PersistenceRouterData> routerHM = getStoredRouterDataHM();
        PersistenceRouterData router = routerHM.get(preferenceKey);

        if (router != null) {
            try {
                String password = router.getRouterPassword();
                // The stored string is the Base64 of a padded encryption result, which
                // EncryptionResult splits into ciphertext and IV.
                EncryptionResult result = new EncryptionResult(Base64.decode(password, Base64.NO_WRAP));
                // The flag recorded when the entry was stored selects the matching decryption,
                // even if the OS has since been upgraded.
                boolean oldEncryption = router.isOldEncryptionMethod();
                password = EncryptionUtils.decrypt(uniqueId.toCharArray(), result.encryptedText, result.iv, oldEncryption);

                router.setRouterPassword(password);

                // The username is decrypted only when the entry says one is needed; otherwise it
                // stays as stored.
                if (router.isUsernameNeeded()) {
                    String username = router.getRouterUsername();
                    result = new EncryptionResult(Base64.decode(username, Base64.NO_WRAP));
                    username = EncryptionUtils.decrypt(uniqueId.toCharArray(), result.encryptedText, result.iv, oldEncryption);

                    router.setRouterUsername(username);
                }
            } catch (Exception e) {
                // Any decryption failure, for instance a passphrase from a different device,
                // returns null, the same value the caller gets when no entry exists.
                Log.d(TAG, "Could not decrypt router password & username with udn (possibly different router)");
                return null;
            }
        }
        return router;
    }

    public void storeRouterData(GenericRouter router, String uniqueId, String ssid) {
        // Both the unique id and the password must be non-empty before anything is written.
        if (TextUtils.isEmpty(uniqueId))
            throw new RuntimeException("Need to set unique id first");

        if (TextUtils.isEmpty(router.status.security.getRouterPassword()))
            throw new RuntimeException("Need to set password first");

        try {
            String preferenceKey = EncryptionUtils.sha512(uniqueId);
            // Devices below Android O (API 26) use the old method; the flag is stored with the
            // entry so getStoredRouterData later decrypts the same way.
            boolean oldEncryption = Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
            EncryptionResult encResult = EncryptionUtils.encrypt(uniqueId.toCharArray(), router.status.security.getRouterPassword(), oldEncryption);
            String password = Base64.encodeToString(encResult.getPadded(), Base64.DEFAULT);

            // A fresh object replaces any earlier entry under the same key as a whole, so no
            // earlier field is carried over.
            PersistenceRouterData saveRouter = new PersistenceRouterData();

            if (router.status.security.isUsernameNeeded()) {
                encResult = EncryptionUtils.encrypt(uniqueId.toCharArray(), router.status.security.getRouterUsername(), oldEncryption);
                String username = Base64.encodeToString(encResult.getPadded(), Base64.NO_WRAP);
                saveRouter.setRouterUsername(username);
            }

            saveRouter.setRouterPasswordNeeded(router.status.security.isRouterPasswordNeeded());
            saveRouter.setUsernameNeeded(router.status.security.isUsernameNeeded());
            saveRouter.setRouterPassword(password);
            saveRouter.setSsid(ssid);
            saveRouter.setOldEncryptionMethod(oldEncryption);

            HashMap<String, PersistenceRouterData> routerList = getStoredRouterDataHM();

            routerList.put(preferenceKey, saveRouter);

            String routerListJson = new Gson().toJson(routerList);
            // apply writes to disk asynchronously, but later reads through sharedPrefs already see
            // the new value.
            sharedPrefs.edit().putString(PREF_PERSISTENCE_ROUTER, routerListJson).apply();
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure, including errors from encryption, is rethrown wrapped so callers see
            // only RuntimeException.
            throw new RuntimeException("Unable to encrypt router password with udn hash", e);
        }
    }

    public HashMap<String, PersistenceRouterData> getStoredRouterDataHM() {

        // An empty or absent value yields a new empty map, so callers can always put into the
        // result and write it back.
        if (TextUtils.isEmpty(sharedPrefs.getString(PREF_PERSISTENCE_ROUTER, ""))) {
            return new HashMap<>();
        }

        Type mapType = new TypeToken<HashMap<String, PersistenceRouterData>>() {
        }.getType();
        return new Gson().fromJson(sharedPrefs.getString(PREF_PERSISTENCE_ROUTER, ""), mapType);
    }

    /**
     * Remove all stored router security
     *
     * @param uniqueId uniqueId of router device
     */
    public void removeStoredRouterSecurity(String uniqueId) {

        String preferenceKey = EncryptionUtils.sha512(uniqueId);

        HashMap<String, PersistenceRouterData> routerList = getStoredRouterDataHM();
        routerList.remove(preferenceKey);
        String routerListJson = new Gson().toJson(routerList);
        sharedPrefs.edit().putString(PREF_PERSISTENCE_ROUTER, routerListJson).apply();

        // The guest-wifi list stores the same hashed key, so removing a router also drops its
        // guest-wifi marker.
        removeSetupGuestWifi(preferenceKey);
    }

    /**
     * Update ssid (possibly name) of stored router
     *
     * @param uniqueId udn of device that needs to be updated
     * @param ssidName new ssid name
     */
    public void updatePersistenceRouterData(String uniqueId, String ssidName) {
        if (TextUtils.isEmpty(uniqueId))
            throw new RuntimeException("Need to set unique id first");

        try {
            HashMap<String, PersistenceRouterData> routerList = getStoredRouterDataHM();

            // use the stored (still encrypted) entry so credentials are not written back decrypted
            PersistenceRouterData data = routerList.get(EncryptionUtils.sha512(uniqueId));

            // If no entry exists for uniqueId, data is null here and the call ends in the
            // RuntimeException thrown below.
            data.setSsid(ssidName);

            routerList.put(EncryptionUtils.sha512(uniqueId), data);

            String routerListJson = new Gson().toJson(routerList);

            sharedPrefs.edit().putString(PREF_PERSISTENCE_ROUTER, routerListJson).apply();
        } catch (Exception e) {
            throw new RuntimeException("Unable to encrypt router password with udn hash", e);
        }
    }


    /**
     * Remove a saved guest wifi
     *
     * @param preferenceKey SHA-512 UDN
     */
    private void removeSetupGuestWifi(String preferenceKey) {
        ArrayList<String> guestWifiList = getSetupGuestWifiList();
        // Keys are SHA-512 hashes as produced in removeStoredRouterSecurity; an absent key leaves
        // the list unchanged, but it is still rewritten.
        guestWifiList.remove(preferenceKey);
        String guestWifiJson = new Gson().toJson(guestWifiList);
        sharedPrefs.edit().putString(PREF_FIRST_TIME_GUEST_WIFI_RULE, guestWifiJson).apply();
    }

    /**
     * Get all guest wifi setups done
     *
     * @return list of router udn SHA-512
     */
    private ArrayList<String> getSetupGuestWifiList() {
        if (TextUtils.isEmpty(sharedPrefs.getString(PREF_FIRST_TIME_GUEST_WIFI_RULE, ""))) {
            return new ArrayList<>();
        }
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return new Gson().fromJson(sharedPrefs.getString(PREF_FIRST_TIME_GUEST_WIFI_RULE, ""), type);
    }

    /**
     * Save router name to show on dashboard
     *
     * @param router router to save
     */
    public void storeRouterName(Router router) {
        // A null router clears the name, after which getStoredRouterName returns "".
        if (router == null) {
            sharedPrefs.edit().remove(PREF_ROUTER_NAME).apply();
            return;
        }

        sharedPrefs.edit().putString(PREF_ROUTER_NAME, router.getName()).apply();
    }

    /**
     * Get stored router name to show on dashboard
     *
     * @return router name
     */
    public String getStoredRouterName() {
        return sharedPrefs.getString(PREF_ROUTER_NAME, "");
    }
}

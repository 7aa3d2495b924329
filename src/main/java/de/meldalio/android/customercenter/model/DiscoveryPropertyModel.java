package de.meldalio.android.customercenter.model;

import com.meldalio.util.LogUtils;

import java.util.Locale;

import de.meldalio.android.customercenter.backend.dds.parsertypes.DiscoveryKeyValueItem;
import de.meldalio.android.customercenter.view.errorhandling.DiscoveryProperty;

/**
 * Maps backend key/value pairs onto the DiscoveryProperty constants and persists the list. When
 * read before any initialization, the list is reloaded from shared preferences. All methods are
 * synchronized on the class, so a read never sees a half-applied list.
 */
public class DiscoveryPropertyModel {

    private static boolean initialized;

    public static synchronized void initPropertyList(DiscoveryKeyValueItem[] propertyList) {
        DiscoveryProperty[] values = DiscoveryProperty.values();

        // Clears every constant first, so a key missing from the new list reads as null instead of
        // keeping an older value.
        for (DiscoveryProperty property : values) {
            property.setReceivedValue(null);
        }

        if (propertyList != null) {
            for (DiscoveryKeyValueItem item : propertyList) {
                try {
                    // Keys are matched case-insensitively by upper-casing them: a key "foo_bar"
                    // selects constant FOO_BAR.
                    DiscoveryProperty property = DiscoveryProperty.valueOf(item.key.toUpperCase(Locale.ROOT));
                    property.setReceivedValue(item.value);
                } catch (IllegalArgumentException e) {
                    // A key with no matching constant is logged and skipped, so one unknown key
                    // does not stop the rest of the list from being applied.
                    LogUtils.logError(e);
                }
            }
        }

        // The list is stored even when null, and initialized is set in every case, so a later read
        // never triggers a reload.
        SharedPreferencesModel.setDiscoveryPropertyList(propertyList);
        initialized = true;
    }

    public static synchronized boolean getBooleanProperty(DiscoveryProperty property) {
        // Exact, case-sensitive match: "TRUE" or a null value both give false.
        return "true".equals(getStringProperty(property));
    }

    public static synchronized String getStringProperty(DiscoveryProperty property) {
        if (!initialized) {
            initPropertyList(SharedPreferencesModel.getDiscoveryPropertyList());
        }
        return property.getCurrentValue();
    }
}

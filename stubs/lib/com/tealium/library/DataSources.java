// Stand-in for the Tealium tag-management library (not served by any registry): the data sources sent with each tracking call.
package com.tealium.library;

import android.content.SharedPreferences;

public final class DataSources {

    private final SharedPreferences persistentDataSources;

    DataSources(SharedPreferences persistentDataSources) {
        this.persistentDataSources = persistentDataSources;
    }

    public SharedPreferences getPersistentDataSources() {
        return persistentDataSources;
    }
}

// Stand-in for the Tealium tag-management library (not served by any registry): named instances with persistent data sources; tracked views and events go to the log.
package com.tealium.library;

import android.app.Application;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class Tealium {

    private static final Map<String, Tealium> INSTANCES = new HashMap<>();

    private final String name;
    private final DataSources dataSources;

    private Tealium(String name, Config config) {
        this.name = name;
        this.dataSources = new DataSources(config.application.getSharedPreferences("tealium.datasources." + name, 0));
    }

    public static synchronized Tealium createInstance(String name, Config config) {
        Tealium instance = new Tealium(name, config);
        INSTANCES.put(name, instance);
        return instance;
    }

    public static synchronized Tealium getInstance(String name) {
        return INSTANCES.get(name);
    }

    public DataSources getDataSources() {
        return dataSources;
    }

    public void trackView(String viewName, Map<String, ?> data) {
        Log.i("Tealium", name + " view " + viewName + " " + withDataSources(data));
    }

    public void trackEvent(String eventName, Map<String, ?> data) {
        Log.i("Tealium", name + " event " + eventName + " " + withDataSources(data));
    }

    /** The persistent data sources go with every call; the call's own data wins. */
    private Map<String, Object> withDataSources(Map<String, ?> data) {
        Map<String, Object> all = new HashMap<>(dataSources.getPersistentDataSources().getAll());
        if (data != null) {
            all.putAll(data);
        }
        return all;
    }

    /** An instance's settings: the application and the account it reports to. */
    public static final class Config {
        final Application application;

        private Config(Application application) {
            this.application = application;
        }

        public static Config create(Application application, String accountName, String profileName, String environmentName) {
            return new Config(application);
        }
    }
}

package de.meldalio.collect.android.homenetworkdetection.persistence;

import android.content.Context;

import androidx.room.j_2;
import androidx.room.k_2;

/**
 * Database instance to persist detected networks and their traffic
 */
public abstract class HomeNetworkDetectorDatabase extends k_2 {
    /**
     * Provides access to the {@link HomeNetworkDetectorDao detection traffic data access object}
     */
    public abstract HomeNetworkDetectorDao getDetectorDao();

    /**
     * volatile so a thread that reads the field without taking the lock sees a fully published
     * instance, never a half-initialised one.
     */
    private static volatile HomeNetworkDetectorDatabase instance;

    /**
     * Provides access to a singleton instance of the {@link HomeNetworkDetectorDatabase
     * network detection database}
     *
     * @param context provides application context
     *
     * @return the network detection database instance
     */
    public static HomeNetworkDetectorDatabase getDatabase(final Context context) {
        // Double-checked locking: the outer check skips the lock once the instance exists; the
        // inner check stops two threads that both saw null from each opening the database.
        if (instance == null) {
            synchronized (HomeNetworkDetectorDatabase.class) {
                if (instance == null) {
                    instance = j_2
                            .a(context,
                                    HomeNetworkDetectorDatabase.class,
                                    "HomeNetworkDetector.db").d();
                }
            }
        }

        return instance;
    }
}

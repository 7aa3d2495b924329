/*
 * Keeps a single Room database named Prediction.db for the whole process and exposes its
 * PredictionDao. getInstance builds it lazily from the application context, and clone always
 * throws so no second copy can be made.
 */
package de.meldalio.android.connectivitymanagement.persistence;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class PredictionDatabase extends RoomDatabase {

    public abstract PredictionDao predictionDao();

    private static volatile PredictionDatabase instance = null;

    public static PredictionDatabase getInstance(final Context context) {
        // The second check inside the lock stops two threads that both saw null from building the
        // database twice.
        if (instance == null) {
            synchronized (PredictionDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(
                            context.getApplicationContext(),
                            PredictionDatabase.class,
                            "Prediction.db"
                    ).build();
                }
            }
        }
        return instance;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }
}

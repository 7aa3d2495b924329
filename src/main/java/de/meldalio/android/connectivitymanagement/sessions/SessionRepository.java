/*
 * Persists the current Session as one JSON string in the app's default SharedPreferences so it
 * outlives the process; reading parses it back and saving replaces it.
 */
package de.meldalio.android.connectivitymanagement.sessions;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;

import de.meldalio.android.connectivitymanagement.utils.JsonUtils;

import java.lang.reflect.Type;

public class SessionRepository {

    private static final String CURRENT_SESSION = "CURRENT_SESSION";

    private final SharedPreferences sharedPreferences;

    public SessionRepository(@NonNull final Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Nullable
    public Session getCurrentSession() {
        final String sessionJson = sharedPreferences.getString(CURRENT_SESSION, null);
        // The anonymous TypeToken subclass captures Session as the target type for
        // deserialization.
        final Type type = new TypeToken<Session>() {
        }.getType();

        return new JsonUtils().fromJson(sessionJson, type);
    }

    public void saveCurrentSession(@NonNull final Session session) {
        final String sessionJson = new JsonUtils().toJson(session);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getCurrentSession already sees the new value.
        sharedPreferences.edit().putString(CURRENT_SESSION, sessionJson).apply();
    }

    public void deleteCurrentSession() {
        sharedPreferences.edit().remove(CURRENT_SESSION).apply();
    }

}

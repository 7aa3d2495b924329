/*
 * Wraps one reusable Gson instance for JSON conversion. fromJson takes a Type so generic targets
 * can be read, and throws JsonSyntaxException on malformed input.
 */
package de.meldalio.android.connectivitymanagement.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public final class JsonUtils {
    private final Gson gson;

    public JsonUtils() {
        gson = new Gson();
    }

    public <T> T fromJson(String json, Type typeOfT) throws JsonSyntaxException {
        return gson.fromJson(json, typeOfT);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}

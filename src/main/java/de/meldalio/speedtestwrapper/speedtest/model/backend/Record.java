/*
 * Shared base for the measurement records: package-private duration and error fields that subclass
 * constructors assign directly and Gson writes under short keys.
 */
package de.meldalio.speedtestwrapper.speedtest.model.backend;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class Record {

    @SerializedName("dur")
    int mDuration;
    @SerializedName("err")
    List<String> mErrorEvents;

    public int getDuration() {
        return mDuration;
    }

    public List<String> getErrorEvents() {
        return mErrorEvents;
    }

}

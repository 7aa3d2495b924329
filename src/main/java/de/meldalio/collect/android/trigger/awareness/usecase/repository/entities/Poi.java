package de.meldalio.collect.android.trigger.awareness.usecase.repository.entities;

/**
 * A place the user came to rest at: its geohash cell, the number of visits and the latest visit.
 */
public class Poi {

    private String geohash;
    private int visits;
    private long timestamp;

    public String getGeohash() {
        return geohash;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public int getVisits() {
        return visits;
    }

    public void setVisits(int visits) {
        this.visits = visits;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

/*
 * Read-only pair of a key and an array of values, exposed through two getters.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

public class IncidentInfoDataItem {

    private String key;
    private String[] valueArray;

    public String getKey() {
        return key;
    }

    public String[] getValueArray() {
        return valueArray;
    }
}

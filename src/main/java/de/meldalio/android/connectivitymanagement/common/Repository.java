/*
 * Generic store of items of type M that can be looked up by SSID, listed, replaced as a whole
 * list, or reset to defaults.
 */
package de.meldalio.android.connectivitymanagement.common;

import java.util.List;

public interface Repository<M> {
    M getBySsid(String ssid);
    List<M> list();
    void update(List<M> items);
    List<M> restoreToDefault();
}

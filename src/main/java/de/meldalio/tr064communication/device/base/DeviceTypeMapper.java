/*
 * Maps a device class to its constant by exact class identity. Classes that were not registered,
 * subclasses included, fall back to GENERIC.
 */
package de.meldalio.tr064communication.device.base;

import de.meldalio.tr064communication.device.router.GenericRouter;

import java.util.IdentityHashMap;

public enum DeviceTypeMapper {
    ROUTER(GenericRouter.class),
    GENERIC(NetworkBaseDevice.class);

    DeviceTypeMapper(Class<?> deviceClazz) {
        Holder.map.put(deviceClazz, this);
    }

    public static DeviceTypeMapper getClass(Class<?> clazz) {
        DeviceTypeMapper dtm = Holder.map.get(clazz);
        if (dtm == null) {
            return GENERIC;
        }
        return dtm;
    }

    /**
     * The map sits in a nested class so it exists before the enum constructors write to it.
     */
    private static class Holder {
        public static final IdentityHashMap<Class<?>, DeviceTypeMapper> map = new IdentityHashMap<>();
    }
}

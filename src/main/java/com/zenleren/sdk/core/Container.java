/*
 * Lazy service registry keyed by name. registerService stores a factory; the first get() for that
 * name runs the factory once, caches the result and drops the factory, so later calls return the
 * same object.
 */
package com.zenleren.sdk.core;

import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;

public class Container
{
    private static final String LOG_PREFIX = Container.class.getSimpleName();

    public interface Injectable
    {
        Object load();
    }

    private HashMap<String, Injectable> mRegisteredServices;
    private HashMap<String, Object> mLoadedServices;

    public Container()
    {
        mRegisteredServices = new HashMap<>();
        mLoadedServices = new HashMap<>();
    }

    public void registerService(String serviceName, Injectable service)
    {
        // While a factory is pending, the first registration wins and duplicates are ignored.
        // After a name has been loaded its factory is removed, so registering it again is
        // accepted, and the next get() builds and caches a new instance.
        if (!mRegisteredServices.containsKey(serviceName)) {
            mRegisteredServices.put(serviceName, service);
            D360Logger.i("[Container] Registering service: " + serviceName);
        }
    }

    public Object get(String serviceName)
    {
        Object service = null;

        boolean serviceFound = false;

        if (mRegisteredServices.containsKey(serviceName)) {
            serviceFound = true;
            // A null result from load() is still cached and counted as found, so no "not found"
            // error is logged for it.
            service = mRegisteredServices.get(serviceName).load();
            mLoadedServices.put(serviceName, service);
            mRegisteredServices.remove(serviceName);
        }

        if (!serviceFound) {
            if (mLoadedServices.containsKey(serviceName)) {
                serviceFound = true;
                service = mLoadedServices.get(serviceName);
            }
        }

        if (!serviceFound) {
            D360Logger.e("[Container#get()] Service " + serviceName + " not found");
        }

        return service;
    }
}

package com.zenleren.integration.infoflash.wrapper.service.di;

import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;

/**
 * This is a "static" dependency injection container responsible of holding the services and their dependencies.
 *
 * To start using this container the developer needs to get an out simple instance of it and register the services
 * he wishes to mockup or replace the behavior of.
 *
 * To add a service to the container a class needs to implement the {@link Injectable} interface.
 */
public class Container
{
    // Holds a reference of the services that are ready to be used.
    private HashMap<String, Injectable> mRegisteredServices;
    // Holds a reference to the services once they are loaded and about to be used.
    private HashMap<String, Object> mLoadedServices;



    /**
     * Creates a new instance of the container.
     */
    public Container()
    {
        this.mRegisteredServices = new HashMap<>();
        this.mLoadedServices = new HashMap<>();
    }



    /**
     * Registers the given class as a service in the service container.
     * @param key       The name / key of the service which will be used for injection.
     * @param injectable The dependency.
     */
    public void register(String key, Injectable injectable) {
        // The first registration of a key wins, and later ones are silently ignored, so
        // replacements or mocks must be registered before the real service. Once a key has been
        // loaded it leaves this map, so registering it again is accepted and the next get reloads
        // it.
        if (!this.mRegisteredServices.containsKey(key)) {
            this.mRegisteredServices.put(key, injectable);

            D360Logger.d("InfoFlash: Registering service: " + key);
        }
    }

    /**
     * Gets a service from the service container.
     * @param key The name of the service.
     * @return The instance of the service or null if not found.
     */
    public Object get(String key) {
        boolean serviceFound = false;
        Object serviceInstance = null;

        // Lazy loading: load() runs on the first get for a key. Its result is cached and the
        // injectable is dropped, so later gets return that same instance. A null from load() is
        // cached too, and later gets then return null without logging an error.
        if (mRegisteredServices.containsKey(key)) {
            Injectable service = mRegisteredServices.get(key);

            serviceInstance = service.load();
            mLoadedServices.put(key, serviceInstance);
            mRegisteredServices.remove(key);

            serviceFound = true;
        }

        if (!serviceFound && mLoadedServices.containsKey(key)) {
            serviceInstance = mLoadedServices.get(key);

            serviceFound = true;
        }

        // Unknown keys log an error and return null, so callers must check for null.
        if (!serviceFound) D360Logger.e("InfoFlash: Service " + key + " not found");

        return serviceInstance;
    }


    /**
     * Gets an out of the box instance of this service container.
     * @return The instance of this container.
     */
    public static Container getInstance() {
        return Singleton.INSTANCE;
    }


    // The static singleton holder used to get the instance of the service container.
    private static class Singleton {
        /**
         * Holder idiom: the instance is created when Singleton is first initialised, at the first
         * getInstance() call, and JVM class initialisation creates it only once.
         */
        private static final Container INSTANCE = new Container();
    }


    /**
     * If a developer wishes to add a service dependency to the {@link Container} service this interface needs to be
     * implemented. Developers can pass anonymous classes with overridden methods if needed to mock dependencies.
     *
     * @param <T> The type of dependency. This does not accept any generics or interfaces, the type must be specified
     *            explicitly on injection.
     */
    public interface Injectable<T> {

        // Load method called by the service container on service load.
        T load();
    }
}

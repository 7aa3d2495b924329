/*
 * Enum singleton INSTANCE shares one GenericRouter app-wide. It is null until setRouter is called.
 */
package de.meldalio.tr064communication.model.base;

import de.meldalio.tr064communication.device.router.GenericRouter;

public enum RouterProvider {
    INSTANCE;

    /**
     * volatile makes a router set on one thread visible to getRouter on any other thread.
     */
    private volatile GenericRouter router;

    public GenericRouter getRouter() {
        return router;
    }

    public void setRouter(GenericRouter router) {
        this.router = router;
    }

}

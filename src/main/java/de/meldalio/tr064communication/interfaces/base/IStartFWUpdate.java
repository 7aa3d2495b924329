package de.meldalio.tr064communication.interfaces.base;

/**
 * Interface for starting the firmware upgrade
 * */
public abstract class IStartFWUpdate {
    /**
     * Called if new updating process is started and the Router restarting now
     * */
    public abstract void onFWStartComplete();

    /**
     * Called if there was an error at starting the firmware upgrade
     * */
    public abstract void onFWStartError();
}

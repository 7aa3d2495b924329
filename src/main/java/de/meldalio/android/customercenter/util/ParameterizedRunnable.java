/*
 * A Runnable whose argument is set through setParam before it runs.
 */
package de.meldalio.android.customercenter.util;

public abstract class ParameterizedRunnable<T> implements Runnable {

    public void setParam(T param) {
        this.param = param;
    }

    protected T param;
}

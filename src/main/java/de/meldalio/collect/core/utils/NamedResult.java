/*
 * Immutable pairing of a name with a result value; neither is checked, so either may be null.
 */
package de.meldalio.collect.core.utils;

public final class NamedResult<T> {

    private final String mName;

    private final T mResult;

    public NamedResult(String name, T result) {
        mName = name;
        mResult = result;
    }

    public String getName() {
        return mName;
    }

    public T getResult() {
        return mResult;
    }

}

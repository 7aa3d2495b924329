package com.zenleren.sdk;

/**
 * One named identifier of the SDK, such as the app instance id.
 */
public class D360Identifier {
    private final String mName;
    private final String mValue;

    public D360Identifier(String name, String value) {
        mName = name;
        mValue = value;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return mName + "=" + mValue;
    }
}

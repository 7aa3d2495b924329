package com.zenleren.sdk;

/**
 * Log levels of the SDK logger. A message is logged when its number is at most the number of the
 * configured level.
 */
public enum D360LoggerSeverity {
    ERROR(1),
    WARNING(2),
    INFO(3),
    DEBUG(4);

    private final int mNumVal;

    D360LoggerSeverity(int numVal) {
        mNumVal = numVal;
    }

    public int getNumVal() {
        return mNumVal;
    }
}

/*
 * Reports the SDK version as a fixed string, here 4.0.0.
 */
package com.zenleren.sdk.core;

public class Version {
    public static String get() {
        return "4.0.0";
    }
}

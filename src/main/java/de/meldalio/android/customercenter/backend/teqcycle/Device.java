/*
 * Device record in which model starts empty and memory starts as null.
 */
package de.meldalio.android.customercenter.backend.teqcycle;

public class Device {

    public String model = "";

    public Integer memory = null;
}

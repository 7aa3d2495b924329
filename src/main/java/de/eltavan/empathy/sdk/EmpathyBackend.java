/*
 * Integer codes for backend environments; Integration, Test and Development all share the value 1.
 */
package de.eltavan.empathy.sdk;

public class EmpathyBackend {
    public static final int Production = 0;
    public static final int Integration = 1;
    public static final int Test = 1;
    public static final int Development = 1;
    public static final int EltavanTest = 2;
}

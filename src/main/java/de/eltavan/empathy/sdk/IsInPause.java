/*
 * A three-state pause flag; toBool treats both No and Unknown as false.
 */
package de.eltavan.empathy.sdk;

public enum IsInPause {
    Yes,
    No,
    Unknown;

    boolean toBool() {
        return Yes == this;
    }
}

/*
 * Joins a call using a pin string and returns a boolean result.
 */
package de.eltavan.empathy.sdk;

@EltaVanInternal
interface JoinCall {
    boolean by(String pin);
}

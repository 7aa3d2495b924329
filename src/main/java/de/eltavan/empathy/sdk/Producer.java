/*
 * Supplies a value on each call to get, taking no arguments.
 */
package de.eltavan.empathy.sdk;

@EltaVanInternal
interface Producer<T> {
    T get();
}

/*
 * Two-argument function whose single method is named accept.
 */
package de.eltavan.empathy.sdk;

@EltaVanInternal
interface BiFunction<T1In, T2In, TOut> {
    TOut accept(T1In t1, T2In t2);
}

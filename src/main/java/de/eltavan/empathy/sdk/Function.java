/*
 * A single-method function from a TIn value to a TOut value.
 */
package de.eltavan.empathy.sdk;

@EltaVanInternal
interface Function<TIn,TOut> {
    TOut apply(final TIn t);
}

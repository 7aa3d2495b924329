/*
 * Callback that takes two values and returns nothing.
 */
package de.eltavan.empathy.sdk;

@EltaVanInternal
interface BiConsumer<TIn1, TIn2> {
    void accept(TIn1 t1, TIn2 t2);
}

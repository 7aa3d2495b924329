package de.eltavan.empathy.sdk;

/** Empathy SDK internal, don't use! */
@EltaVanInternal
interface TriFunction<T1In, T2In, T3In, TOut> {
    /**
     * A three-argument counterpart of a function. Despite its name, accept returns a result.
     */
    TOut accept(T1In first, T2In second, T3In third);
}

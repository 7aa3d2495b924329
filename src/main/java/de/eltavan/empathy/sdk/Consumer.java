package de.eltavan.empathy.sdk;

/**
 * A simple consumer of a single value.
 */
public interface Consumer<T> {
    void accept(T t);
}

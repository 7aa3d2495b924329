/*
 * A single boolean test applied to one object of type T.
 */
package com.zenleren.sdk.tracking.d360.rules.predicate;

public interface Predicate<T> {

    boolean evaluate(T object);

}

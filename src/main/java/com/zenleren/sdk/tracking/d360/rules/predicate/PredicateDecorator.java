/*
 * A predicate that wraps other predicates and exposes them for inspection.
 */
package com.zenleren.sdk.tracking.d360.rules.predicate;

public interface PredicateDecorator<T> extends Predicate<T> {

    Predicate<? super T>[] getPredicates();

}

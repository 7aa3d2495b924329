/*
 * Checked exception thrown when a JSON filter description cannot be turned into predicates.
 */
package com.zenleren.sdk.tracking.d360.rules.predicate;

public class PredicateException extends Exception {


    public PredicateException(String s) {
        super(s);
    }

    public PredicateException(String s, Throwable throwable) {
        super(s, throwable);
    }
}

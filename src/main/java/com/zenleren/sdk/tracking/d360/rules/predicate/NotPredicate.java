/*
 * Wraps one predicate and inverts its result. PredicateFactory uses it for the "neq" and "not_"
 * criteria.
 */
package com.zenleren.sdk.tracking.d360.rules.predicate;

public final class NotPredicate<T> implements PredicateDecorator<T> {

    private final Predicate<T> mPredicate;

    public NotPredicate(Predicate<T> predicate) {
        this.mPredicate = predicate;
    }

    /**
     * Rejects null here, unlike the constructor, so a predicate built through this method always
     * has an inner predicate to evaluate.
     */
    public static <T> Predicate<T> notPredicate(Predicate<T> predicate) throws PredicateException {
        if (predicate == null) {
            throw new PredicateException("Predicate must not be null");
        }
        return new NotPredicate<>(predicate);
    }

    @Override
    public boolean evaluate(T object) {
        return !mPredicate.evaluate(object);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Predicate<T>[] getPredicates() {
        return new Predicate[] { mPredicate };
    }
}

/*
 * Tests a JSON object against a fixed target value. It calls a Comparator with the target first
 * and the object second, then checks the sign of the result against one of five criteria. Criteria
 * come from keywords such as "gte" through Criterion.fromString. A runtime exception during
 * comparison is logged and gives false.
 */
package com.zenleren.sdk.tracking.d360.rules.predicate;

import com.zenleren.sdk.utils.D360Logger;

import java.util.Comparator;

import org.json.JSONObject;

public class ComparatorPredicate implements Predicate<JSONObject> {

    private final String LOG_PREFIX = ComparatorPredicate.class.getSimpleName();
    private final Object mObject;
    private final Comparator mComparator;
    private final Criterion mCriterion;

    public enum Criterion {
        EQUAL("eq"),
        GREATER("gt"),
        LESS("lt"),
        GREATER_OR_EQUAL("gte"),
        LESS_OR_EQUAL("lte");

        private String val;

        Criterion(String key) {
            this.val = key;
        }

        /**
         * Matches the keyword case-insensitively, so "GTE" gives GREATER_OR_EQUAL. An unknown
         * keyword returns null, which PredicateFactory takes as a sign to try the in and contains
         * predicates instead.
         */
        public static Criterion fromString(String keyword) {
            for (Criterion c : values()) {
                if (c.val.equalsIgnoreCase(keyword)) {
                    return c;
                }
            }
            return null;
        }
    }

    public ComparatorPredicate(Object obj, Comparator comparator, Criterion criterion) {
        mObject = obj;
        mComparator = comparator;
        mCriterion = criterion;
    }

    public static Predicate<JSONObject> comparatorPredicate(Object obj, Comparator comparator, Criterion criterion) {
        return new ComparatorPredicate(obj, comparator, criterion);
    }

    @Override
    public boolean evaluate(JSONObject object) {
        try {
            // The argument order is fixed, with the target as the first argument. So GREATER holds
            // when compare(target, object) is positive: a result of 1 passes gt and gte but fails
            // eq.
            int comparisonResult = mComparator.compare(mObject, object);
            switch (mCriterion) {
                case GREATER:
                    return comparisonResult > 0;
                case EQUAL:
                    return comparisonResult == 0;
                case LESS:
                    return comparisonResult < 0;
                case GREATER_OR_EQUAL:
                    return comparisonResult >= 0;
                case LESS_OR_EQUAL:
                    return comparisonResult <= 0;
                default:
                    throw new IllegalStateException("The current criterion '" + mCriterion + "' is invalid.");
            }
        } catch(ClassCastException e) {
            D360Logger.e("[" + LOG_PREFIX + "#evaluate()] Can't compare two objects of different classes. Message: "+e.getMessage());
        } catch (NullPointerException e) {
            D360Logger.e("[" + LOG_PREFIX + "#evaluate()] Unexpected NULL value to compare. Message: "+e.getMessage());
        } catch(RuntimeException e) {
            D360Logger.e("[" + LOG_PREFIX + "#evaluate()] RuntimeException caught! Message " +e.getMessage());
        }
        return false;
    }

}

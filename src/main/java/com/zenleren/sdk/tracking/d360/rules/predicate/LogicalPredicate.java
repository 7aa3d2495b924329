/*
 * Combines child predicates with AND or OR. It evaluates them in list order and stops as soon as
 * the outcome is settled. The nested enum recognises operand keywords case-insensitively, and
 * PredicateFactory uses it to tell a logical group from a value path.
 */
package com.zenleren.sdk.tracking.d360.rules.predicate;

import com.zenleren.sdk.utils.D360Logger;

import java.util.ArrayList;

import org.json.JSONObject;

public class LogicalPredicate implements Predicate<JSONObject> {

    private static final String LOG_PREFIX = LogicalPredicate.class.getSimpleName();
    private ArrayList<Predicate<JSONObject>> mChildPredicates;
    private LogicalOperand mOperand;

    public enum LogicalOperand {
        AND, OR;

        public static boolean isLogicalOperand(String op) {
            return isANDOperand(op) || isOROperand(op);
        }

        public static boolean isOROperand(String op) {
            return op != null && op.toUpperCase().equals(OR.toString());
        }

        public static boolean isANDOperand(String op) {
            return op != null && op.toUpperCase().equals(AND.toString());
        }
    }

    public LogicalPredicate(ArrayList<Predicate<JSONObject>> childPredicates, LogicalOperand operand) {
        mChildPredicates = childPredicates;
        mOperand = operand;
    }

    @Override
    public boolean evaluate(JSONObject obj) {

        if (mChildPredicates == null || mOperand == null) {
            return false;
        }

        // Because result starts at false, an empty child list gives false for both AND and OR.
        boolean result = false;
        for (Predicate<JSONObject> child: mChildPredicates) {
            try {
                result = child.evaluate(obj);
            } catch (RuntimeException e){
                D360Logger.d("["+LOG_PREFIX+"#evaluate()] Can't get the result of the "+
                        child.getClass().getSimpleName()+" for the "+
                        mOperand.toString()+" operand. Incorrect arguments given. Message: "
                        +e.getMessage());
                // A child that throws counts as false, which fails an AND and lets an OR go on to
                // the next child.
                result = false;
            }
            if (mOperand == LogicalOperand.OR && result) {
                return true;
            }

            if (mOperand == LogicalOperand.AND && !result) {
                break;
            }
        }

        // At this point result holds the last child's value. It is false after an AND stopped
        // early, true only if every AND child passed, and false when no OR child passed.
        return result;
    }

}

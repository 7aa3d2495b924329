/*
 * Turns a JSON filter description into a tree of predicates, reading each JSON object by its first
 * key only. An "and" or "or" key builds a LogicalPredicate from the nested value. Any other key is
 * a value path, and its criterion becomes a comparator, in or contains leaf, optionally wrapped in
 * NotPredicate. For example, {"and": [{"age": {"gt": 18}}, {"name": {"contains": "x"}}]} yields an
 * AND over a ComparatorPredicate and a ContainsPredicate.
 */
package com.zenleren.sdk.tracking.d360.rules.predicate;

import com.zenleren.sdk.tracking.d360.rules.comparator.JSONComparator;
import com.zenleren.sdk.utils.D360Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PredicateFactory {

    private static final String LOG_PREFIX = PredicateFactory.class.getSimpleName();

    /**
     * Collects predicates from the top level and returns only the first one. A null or empty
     * filter gives null, and for a top-level array only the first element's predicate is returned.
     */
    public static Predicate<JSONObject> createFilterPredicate(JSONObject filter) throws PredicateException {
        ArrayList<Predicate<JSONObject>> p = new ArrayList<>();
        cumulatePredicates(p, filter);

        if (p.size() > 0) {
            return p.get(0);
        }

        return null;
    }


    private static void cumulatePredicates(ArrayList<Predicate<JSONObject>> p, Object config) throws PredicateException {

        if (config == null) {
            return;
        }

        // we're traversing a JSONArray now
        if (config instanceof JSONArray) {
            JSONArray arr = (JSONArray) config;
            ArrayList<Predicate<JSONObject>> childPredicates = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                try {
                    // Every array element must be a JSON object. An element that is not is logged
                    // and skipped, and the remaining elements still produce predicates.
                    cumulatePredicates(childPredicates, arr.getJSONObject(i));
                } catch (JSONException e) {
                    D360Logger.d("["+LOG_PREFIX+"#cumulatePredicates()] Unable to create predicates for the following filters: " + arr.toString() + ". Message: " + e.getMessage());
                }
            }
            p.addAll(childPredicates);
        } else if (config instanceof JSONObject) { // we are traversing a JSONObject now
            JSONObject jsonObject = (JSONObject) config;

            if (jsonObject.length() == 0) {
                return;
            }

            // get the first key in the object
            String key = jsonObject.keys().next();
            Object args;
            try {
                args = jsonObject.get(key);
            } catch (JSONException e) {
                throw new PredicateException("Could not get child arguments for operand " + key, e);
            }
            // if we're traversing a logical operand
            if (LogicalPredicate.LogicalOperand.isLogicalOperand(key)) {
                // initialize the list of child predicates
                ArrayList<Predicate<JSONObject>> childPredicates = new ArrayList<>();
                cumulatePredicates(childPredicates, args);
                // valueOf cannot fail here, because isLogicalOperand has already matched the
                // upper-cased key to AND or OR; for example, "Or" becomes OR.
                p.add(new LogicalPredicate(childPredicates, LogicalPredicate.LogicalOperand.valueOf(key.toUpperCase())));
            } else {
                p.add(leafPredicate(jsonObject));
            }
        } else {
            throw new PredicateException("Expected a JSON Object");   }
    }


    private static Predicate<JSONObject> leafPredicate(JSONObject filters) throws PredicateException {

        String key;
        Object target;
        try {
            key = filters.keys().next();
            target = filters.get(key);
            // The value under the path must be a non-empty object such as {"gte": 18}. Otherwise
            // null is returned, and the caller adds that null to its list.
            if (!(target instanceof JSONObject) || ((JSONObject) target).length() <= 0) {
                return null;
            }

            // Only one criterion key is used, so {"gt": 1, "lt": 5} builds a single comparison.
            String criterion = ((JSONObject)target).keys().next();
            return simplePredicate(key, criterion, filters.getJSONObject(key).get(criterion));

        } catch (JSONException e) {
            throw new PredicateException("Unable to create leaf predicate for filters set: " + filters.toString(), e);
        }
    }

    private static Predicate<JSONObject> simplePredicate(String path, String criterion, Object target) throws PredicateException {

        boolean not = false;
        // "neq" is rewritten as a negated "eq". Both this check and the "not_" prefix check are
        // case-sensitive; for example, "not_in" becomes a negated "in".
        if (criterion.equals("neq")) {
            criterion = "eq";
            not = true;
        }

        if (criterion.startsWith("not_")) {
            criterion = criterion.replace("not_", "");
            not = true;
        }

        // first, try to create a ComparatorPredicate
        ComparatorPredicate.Criterion comparatorCriterion = ComparatorPredicate.Criterion.fromString(criterion);
        Predicate<JSONObject> p = null;
        if (comparatorCriterion != null) {
            p = ComparatorPredicate.comparatorPredicate(target, new JSONComparator(path), comparatorCriterion);
        } else if (criterion.equalsIgnoreCase("in") && (target instanceof JSONArray)) {
            p = new InPredicate((JSONArray) target, path);
        } else if (criterion.equalsIgnoreCase("contains") && (target instanceof String)) {
            p = new ContainsPredicate((String) target, path);
        }

        if (p == null) {
            throw new PredicateException("No predicate found for operator " + criterion);
        }

        return not ? NotPredicate.notPredicate(p) : p;
    }


}

/*
 * Compares a plain value against the value read by dot-notation path from a JSONObject. compare
 * takes the second argument as the JSONObject and the first as the value, and returns the JSON
 * value compared to the plain one, so a positive result means the JSON value is larger. When both
 * are Numbers they are first scaled by a shared power of ten and truncated to longs, so mixed
 * types such as Integer and Double compare by value.
 */
package com.zenleren.sdk.tracking.d360.rules.comparator;

import com.zenleren.sdk.utils.D360Logger;
import com.zenleren.sdk.utils.JSONHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONComparator implements Comparator {

    private static final String LOG_PREFIX = JSONComparator.class.getSimpleName();

    // path to the object from the JSON
    private String jsonKeyPath;

    public JSONComparator(String jsonKeyPath) {
        this.jsonKeyPath = jsonKeyPath;
    }

    @Override
    public int compare(Object obj, Object o1) {
        // The second argument must be a JSONObject, or this cast throws ClassCastException.
        Object json = o1;
        JSONObject jsonObject = (JSONObject) json;
        Object jsonPathObject = null;

        try {
            jsonPathObject = JSONHelper.getWithDotNotation(jsonObject, this.jsonKeyPath);
        } catch (JSONException e) {
            // Wrapped unchecked because compare cannot declare JSONException.
            throw new RuntimeException(e);
        }

        // A null path value also fails this check and raises ClassCastException.
        if (!(jsonPathObject instanceof Comparable) || !(obj instanceof Comparable)) {
            throw new ClassCastException("Cannot compare classes that are not Comparable " + jsonPathObject + " and " + obj);
        }

        Comparable comparableObjOne = (Comparable) jsonPathObject;
        Comparable comparableObjTwo = (Comparable) obj;

        /* Handle Numbers with different precision */
        if (comparableObjOne instanceof Number && comparableObjTwo instanceof Number) {
            // Index 0 comes from the JSON value and index 1 from the plain value, matching the
            // argument order.
            final ArrayList listNumbers = convertAllToComparableIntegers(comparableObjOne, comparableObjTwo);

            comparableObjOne = (Comparable) listNumbers.get(0);
            comparableObjTwo = (Comparable) listNumbers.get(1);

            D360Logger.i("[" + LOG_PREFIX + "#compare()] Will compare an object of class: " + comparableObjTwo.getClass() + " against the: " + comparableObjOne.getClass());
        }

        return comparableObjOne.compareTo(comparableObjTwo);
    }

    private ArrayList<Number> convertAllToComparableIntegers(Object... numericObjects) {
        ArrayList<Number> convertedValues = new ArrayList<>();

        // The largest number of digits after the point among Float and Double inputs; whole-number
        // types count as zero.
        int precision = 0;
        long factor;

        for (Object numberObject : numericObjects) {
            if (numberObject instanceof Number) {

                int numberPrecison = getPrecision(numberObject);

                if (numberPrecison > precision) {
                    precision = numberPrecison;
                }

            }
        }

        // Example: comparing 3 with 2.5 gives precision 1 and factor 10, so 3 becomes 30 and 2.5
        // becomes 25.0.
        factor = (long) Math.pow(10, precision);

        for (Object numberObject : numericObjects) {
            if (numberObject instanceof Number) {
                Number numberLong;

                // Exact class checks, so any other Number type stops conversion and returns only
                // the values converted so far.
                if (numberObject.getClass() == Double.class) {
                    numberLong = ((Double) numberObject) * factor;
                } else if (numberObject.getClass() == Float.class) {
                    numberLong = ((Float) numberObject) * factor;
                } else if (numberObject.getClass() == Integer.class) {
                    numberLong = ((Integer) numberObject) * factor;
                } else if (numberObject.getClass() == Long.class) {
                    numberLong = ((Long) numberObject) * factor;
                } else if (numberObject.getClass() == Short.class) {
                    numberLong = ((Short) numberObject) * factor;
                } else {
                    return convertedValues;
                }

                // cast to long
                try {
                    // toPlainString expands exponent forms such as "1.0E10" that Long.valueOf
                    // cannot parse, and dropping the part after the point truncates toward zero,
                    // so 25.0 becomes 25 and -25.5 becomes -25.
                    String[] splits = new BigDecimal(numberLong.toString()).toPlainString().split("\\.");
                    numberLong = Long.valueOf(splits[0]);
                } catch (NumberFormatException e) {
                    // On failure the scaled value is kept unconverted and still added.
                    D360Logger.e("[" + LOG_PREFIX + "#convertAllToComparableIntegers()] Can't convert "
                            + numberLong + " to LONG! Message: " + e.getMessage());
                }

                convertedValues.add(numberLong);
            }
        }

        return convertedValues;
    }

    private boolean isFloatingPointNumber(Object obj) {
        Class objClass = obj.getClass();

        return objClass == Float.class || objClass == Double.class;
    }

    private int getPrecision(Object number) {
        String stringNumber;
        int precision = 0;

        if (isFloatingPointNumber(number)) {
            stringNumber = number.toString();

            // Counts the characters after the first point in toString output, so "2.5" gives 1 and
            // "0.125" gives 3.
            precision = stringNumber.length() - stringNumber.indexOf(".") - 1;
        }

        return  precision;
    }


}

package de.meldalio.android.magentaservice.util;

import java.util.Collections;
import java.util.List;

public class MathUtil {

    /**
     * This works on a sorted list of Integer.
     * It searches for the closest value to the passed value and returns it.
     */
    public static int findClosestValue(List<Integer> sortedDistinctList, int value) {
        int closestValue = 0;

        // The list must be sorted ascending and not empty; with an empty list the get below throws
        // IndexOutOfBoundsException.
        int indexFound = Collections.binarySearch(sortedDistinctList, value);

        // after the binary search we can have two scenarios:
        // Scenario 1
        // The passed value is part of the list and we just return the value at the found index
        // (means binary search found nearest value)
        // Scenario 2
        // The passed value is not part of the list so its index is below zero and basically
        // represents the index where the passed value would be inserted to maintain the sorting of the list
        // (means binary search did not find nearest value)
        if(indexFound < 0){
            // get position where the passed value should be inserted to maintain the sorting
            indexFound = -indexFound;

            // Because the binary search on the contrary found nothing, we have to check both neighbors
            // of the position we are currently at

            // where we currently are can be below zero and we need to check that before retrieving the value
            int neighborOnLeft = Math.max(0, indexFound -2);
            // binarySearch returned -(insertionPoint)-1, so indexFound now holds insertionPoint+1:
            // left neighbor at insertionPoint-1, right at insertionPoint. Example: [10,20,30],
            // value 24 gives -3, then 3, so neighbors 20 and 30, and the result is 20.
            int valueLeft = sortedDistinctList.get(neighborOnLeft);

            // where we currently are can be beyond the list size and we need to check that before retrieving the value
            int neighborOnRight = Math.min(sortedDistinctList.size()-1, indexFound-1);
            // A value above the last element clamps both neighbors to the last one; below the
            // first, both become the first.
            int valueRight = sortedDistinctList.get(neighborOnRight);


            // when the distance is smaller between the neighbor on the left,
            // then we set the value on the left as closest
            // when the distance is equal or smaller between the value on the right,
            // we set the value on the right as closest
            if((value-valueLeft) < (valueRight-value)){
                closestValue = valueLeft;
            }else{
                // Ties pick the larger value: 25 between 20 and 30 gives 30.
                closestValue = valueRight;
            }


        }else{
            // value can be found in list
            closestValue =  sortedDistinctList.get(indexFound);
        }

        return closestValue;
    }


    /**
     * A null Integer becomes 0.
     */
    public static int getPrimitive(Integer value){
        return value == null ? 0: value;
    }


}

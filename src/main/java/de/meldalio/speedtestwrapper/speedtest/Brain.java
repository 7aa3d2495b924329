/*
 * Classifies a 16-value float feature vector into one of five categories with a hard-coded
 * decision tree. predict compares single features against fixed thresholds, starting with
 * input[12] and then branching on input[6], input[8], input[13], input[14], input[15] and a few
 * others, until it reaches a leaf. Each leaf assigns five counts, cat0 to cat4, and the method
 * returns the index of the largest, so the result is 0 to 4, or -1 when the array length is wrong.
 * The class holds no state, so calls are independent of each other.
 */
package de.meldalio.speedtestwrapper.speedtest;

public class Brain {
    /**
     * Input must hold exactly 16 values, and a null array throws NullPointerException at the
     * length check. Features 0, 1, 4, 10 and 11 are never read by the tree.
     */
    public static int predict(float[] input) {
        // Wrong-size input returns -1 instead of throwing, so callers must treat -1 as an outcome
        // separate from categories 0 to 4.
        if (input.length != 16) {
            return -1;
        }
        // Every leaf below sets all five counts, so they are definitely assigned before the
        // arg-max step. Only their size relative to each other matters.
        int cat0;
        int cat1;
        int cat2;
        int cat3;
        int cat4;
        // Each float is widened to double for these comparisons. A NaN makes every test false and
        // so always takes the else branch. With all features NaN, the walk ends at the leaf where
        // cat0 is 30, giving 0.
        if (input[12] <= 121.5) {
            if (input[12] <= 23.5) {
                // Example: input[12] = 3, input[6] = 0 and input[5] = 2 pass the 121.5, 23.5, 6.0,
                // 992.0, 1.0 and 3.5 tests and land on cat0 = 612, so predict returns 0.
                if (input[12] <= 6.0) {
                    if (input[6] <= 992.0) {
                        if (input[6] <= 1.0) {
                            if (input[5] <= 3.5) {
                                cat0 = 612;
                                cat1 = 1;
                                cat2 = 1;
                                cat3 = 4;
                                cat4 = 0;
                            } else {
                                cat0 = 2;
                                cat1 = 1;
                                cat2 = 0;
                                cat3 = 0;
                                cat4 = 0;
                            }
                        } else if (input[6] <= 464.5) {
                            cat0 = 0;
                            cat1 = 0;
                            cat2 = 0;
                            cat3 = 5;
                            cat4 = 0;
                        } else {
                            cat0 = 0;
                            cat1 = 9;
                            cat2 = 0;
                            cat3 = 0;
                            cat4 = 0;
                        }
                    } else {
                        cat0 = 824;
                        cat1 = 0;
                        cat2 = 0;
                        cat3 = 0;
                        cat4 = 0;
                    }
                } else if (input[6] <= 21.5) {
                    cat0 = 0;
                    cat1 = 0;
                    cat2 = 0;
                    cat3 = 0;
                    cat4 = 5659;
                } else {
                    cat0 = 0;
                    cat1 = 0;
                    cat2 = 0;
                    cat3 = 1;
                    cat4 = 0;
                }
            } else if (input[6] <= 19.5) {
                if (input[6] <= 6.5) {
                    cat0 = 0;
                    cat1 = 0;
                    cat2 = 0;
                    cat3 = 2;
                    cat4 = 0;
                } else {
                    cat0 = 0;
                    cat1 = 0;
                    cat2 = 0;
                    cat3 = 0;
                    cat4 = 9;
                }
            } else if (input[8] <= 78.0) {
                if (input[14] <= 24.5) {
                    if (input[15] <= 25.5) {
                        cat0 = 0;
                        cat1 = 0;
                        cat2 = 0;
                        cat3 = 0;
                        cat4 = 1;
                    } else {
                        cat0 = 0;
                        cat1 = 0;
                        cat2 = 0;
                        cat3 = 1;
                        cat4 = 0;
                    }
                } else {
                    cat0 = 0;
                    cat1 = 0;
                    cat2 = 0;
                    cat3 = 9572;
                    cat4 = 0;
                }
            } else if (input[12] <= 99.5) {
                if (input[3] <= 3.5) {
                    cat0 = 0;
                    cat1 = 0;
                    cat2 = 3;
                    cat3 = 0;
                    cat4 = 0;
                } else {
                    cat0 = 0;
                    cat1 = 1;
                    cat2 = 0;
                    cat3 = 0;
                    cat4 = 0;
                }
            } else if (input[6] <= 105.5) {
                cat0 = 0;
                cat1 = 0;
                cat2 = 0;
                cat3 = 1;
                cat4 = 0;
            } else {
                cat0 = 0;
                cat1 = 0;
                cat2 = 0;
                cat3 = 0;
                cat4 = 2;
            }
        } else if (input[12] <= 1042.5) {
            if (input[12] <= 216.0) {
                if (input[8] <= 140.0) {
                    cat0 = 0;
                    cat1 = 0;
                    cat2 = 4953;
                    cat3 = 0;
                    cat4 = 0;
                } else if (input[14] <= 193.0) {
                    cat0 = 0;
                    cat1 = 0;
                    cat2 = 0;
                    cat3 = 0;
                    cat4 = 5;
                } else {
                    cat0 = 0;
                    cat1 = 0;
                    cat2 = 4;
                    cat3 = 0;
                    cat4 = 0;
                }
            } else if (input[6] <= 546.0) {
                if (input[13] <= 722.0) {
                    // This leaf ties cat2 and cat3 at 2. The arg-max below only moves on a
                    // strictly greater value, so the tie resolves to the lower index, 2.
                    if (input[3] <= 5.0) {
                        cat0 = 0;
                        cat1 = 0;
                        cat2 = 2;
                        cat3 = 2;
                        cat4 = 0;
                    } else {
                        cat0 = 0;
                        cat1 = 3;
                        cat2 = 0;
                        cat3 = 0;
                        cat4 = 0;
                    }
                } else {
                    cat0 = 10;
                    cat1 = 0;
                    cat2 = 0;
                    cat3 = 0;
                    cat4 = 0;
                }
            } else {
                cat0 = 0;
                cat1 = 4373;
                cat2 = 0;
                cat3 = 0;
                cat4 = 0;
            }
        } else if (input[15] <= 1098.5) {
            if (input[13] <= 1093.5) {
                if (input[13] <= 1076.5) {
                    cat0 = 8250;
                    cat1 = 0;
                    cat2 = 0;
                    cat3 = 0;
                    cat4 = 0;
                } else if (input[9] <= 1024.0) {
                    cat0 = 2;
                    cat1 = 2;
                    cat2 = 0;
                    cat3 = 0;
                    cat4 = 0;
                } else {
                    cat0 = 102;
                    cat1 = 0;
                    cat2 = 0;
                    cat3 = 0;
                    cat4 = 0;
                }
            } else if (input[12] <= 1094.5) {
                cat0 = 0;
                cat1 = 7;
                cat2 = 0;
                cat3 = 0;
                cat4 = 0;
            } else if (input[8] <= 1039.0) {
                cat0 = 2;
                cat1 = 1;
                cat2 = 0;
                cat3 = 0;
                cat4 = 0;
            } else {
                cat0 = 12;
                cat1 = 0;
                cat2 = 0;
                cat3 = 0;
                cat4 = 0;
            }
        } else if (input[7] <= 1031.5) {
            if (input[6] <= 1052.5) {
                cat0 = 0;
                cat1 = 547;
                cat2 = 0;
                cat3 = 0;
                cat4 = 0;
            } else if (input[6] <= 1118.5) {
                cat0 = 12;
                cat1 = 0;
                cat2 = 0;
                cat3 = 0;
                cat4 = 0;
            } else {
                cat0 = 0;
                cat1 = 1;
                cat2 = 0;
                cat3 = 0;
                cat4 = 0;
            }
        } else if (input[14] <= 1158.0) {
            cat0 = 124;
            cat1 = 0;
            cat2 = 0;
            cat3 = 0;
            cat4 = 0;
        } else if (input[2] <= 0.5) {
            cat0 = 18;
            cat1 = 54;
            cat2 = 0;
            cat3 = 2;
            cat4 = 0;
        } else {
            cat0 = 30;
            cat1 = 0;
            cat2 = 0;
            cat3 = 0;
            cat4 = 0;
        }
        // return index of the highest value
        int index = 0;
        // Linear arg-max: cat0 starts as the best, and it is replaced only when a later count is
        // strictly larger, so ties keep the earlier index. Example: counts 18, 54, 0, 2, 0 end
        // with cat = 54 and index 1.
        int cat = cat0;

        if (cat1 > cat) {
            cat = cat1;
            index = 1;
        }

        if (cat2 > cat) {
            cat = cat2;
            index = 2;
        }

        if (cat3 > cat) {
            cat = cat3;
            index = 3;
        }

        if (cat4 > cat) {
            cat = cat4;
            index = 4;
        }

        // At this point the result is always 0 to 4. The value -1 comes only from the length
        // check.
        return index;
    }
}

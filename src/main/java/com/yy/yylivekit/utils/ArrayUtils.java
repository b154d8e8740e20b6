/*
 * Converts between boxed and primitive int arrays and folds several values into one hash. Null
 * input gives null back, and empty input returns the shared empty constants rather than a new
 * array.
 */
package com.yy.yylivekit.utils;

public class ArrayUtils {
    public static final Integer[] EMPTY_BOXED = new Integer[0];
    public static final int[] EMPTY_INTS = new int[0];

    public static int[] toIntArray(Integer[] integers) {
        if (integers == null) {
            return null;
        }
        if (integers.length == 0) {
            return EMPTY_INTS;
        }
        int[] ints = new int[integers.length];
        for (int i = 0; i < integers.length; i++) {
            // A null element throws NullPointerException while unboxing.
            ints[i] = integers[i].intValue();
        }
        return ints;
    }

    public static Integer[] toIntegerArray(int[] ints) {
        if (ints == null) {
            return null;
        }
        if (ints.length == 0) {
            return EMPTY_BOXED;
        }
        Integer[] integers = new Integer[ints.length];
        for (int i = 0; i < ints.length; i++) {
            integers[i] = Integer.valueOf(ints[i]);
        }
        return integers;
    }

    public static int hash(Object... objects) {
        if (objects == null) {
            return 0;
        }
        int i = 1;
        for (Object obj : objects) {
            // Starts at 1 and folds with 31, so hash(1, 2) is (1*31+1)*31+2 = 994. A null slot
            // adds 0, and a call with no arguments gives 1.
            i = (i * 31) + (obj == null ? 0 : obj.hashCode());
        }
        return i;
    }
}

package com.yy.yylivekit.utils;

public class ArrayHelper {

    /**
     * The values boxed, e.g. for Arrays.asList; null gives an empty array.
     */
    public static Integer[] toObjectArray(int[] values) {
        if (values == null) {
            return new Integer[0];
        }
        Integer[] result = new Integer[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i];
        }
        return result;
    }
}

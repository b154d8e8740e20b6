package com.duowan.mobile.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListUtils {

    /**
     * Narrows each value to an int, in iteration order; null gives an empty list.
     */
    public static List<Integer> toIntList(Collection<? extends Number> values) {
        List<Integer> result = new ArrayList<Integer>();
        if (values != null) {
            for (Number value : values) {
                result.add(value == null ? 0 : value.intValue());
            }
        }
        return result;
    }
}

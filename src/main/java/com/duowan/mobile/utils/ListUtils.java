package com.duowan.mobile.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Conversions of id lists.
 */
public class ListUtils {

    /** Each id as the 32-bit int the native SDK takes (its low 32 bits); null stays null. */
    public static List<Integer> toIntList(Collection<Long> ids) {
        if (ids == null) {
            return null;
        }
        List<Integer> out = new ArrayList<Integer>(ids.size());
        for (Long id : ids) {
            out.add(id == null ? 0 : (int) (long) id);
        }
        return out;
    }
}

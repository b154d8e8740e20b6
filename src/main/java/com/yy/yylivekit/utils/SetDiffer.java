package com.yy.yylivekit.utils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * The difference between an old and a new set.
 */
public class SetDiffer {

    /**
     * first: in old only (removed); second: in both (kept); third: in new only (added). Null
     * counts as empty.
     */
    public static <T> ValueTriple<Set<T>, Set<T>, Set<T>> diff(Collection<T> oldItems, Collection<T> newItems) {
        Set<T> olds = oldItems == null ? new HashSet<T>() : new HashSet<T>(oldItems);
        Set<T> news = newItems == null ? new HashSet<T>() : new HashSet<T>(newItems);
        Set<T> removed = new HashSet<T>(olds);
        removed.removeAll(news);
        Set<T> kept = new HashSet<T>(olds);
        kept.retainAll(news);
        Set<T> added = new HashSet<T>(news);
        added.removeAll(olds);
        return new ValueTriple<Set<T>, Set<T>, Set<T>>(removed, kept, added);
    }
}

/*
 * A read-only Set whose contains, iterator and size go to ImmutableCollection, with
 * getInnerCollection handing it the inner set. That set is an unmodifiable view of either a
 * HashSet copy or, with useDirectly true, the caller's own set.
 */
package com.yy.mobile.model.collection;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ImmutableSet<E> extends ImmutableCollection<E> implements Set<E> {

    private final Set<E> mInnerSet;

    public ImmutableSet(@NonNull Set<E> set) {
        this(set, false);
    }

    public ImmutableSet(@NonNull Set<E> set, boolean useDirectly) {
        // The HashSet copy drops any order the source kept, for instance that of a LinkedHashSet.
        Set<E> tSet = useDirectly ? set : new HashSet<E>(set);
        mInnerSet = Collections.unmodifiableSet(tSet);
    }

    @Override
    public boolean contains(Object object) {
        return super.contains(object);
    }

    @NonNull
    @Override
    public Iterator<E> iterator() {
        return super.iterator();
    }

    @Override
    public int size() {
        return super.size();
    }

    @NonNull
    @Override
    protected Collection<E> getInnerCollection() {
        return mInnerSet;
    }
}

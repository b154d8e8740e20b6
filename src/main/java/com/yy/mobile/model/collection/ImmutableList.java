package com.yy.mobile.model.collection;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/**
 * Read-only List. Unless useDirectly is set, the items are copied, so later changes to the
 * caller's list do not show here.
 */
public final class ImmutableList<E> extends ImmutableCollection<E> implements List<E> {

    private final List<E> mInnerList;

    public ImmutableList(@NonNull List<E> list) {
        this(list, false);
    }

    public ImmutableList(@NonNull List<E> list, boolean useDirectly) {
        mInnerList = Collections.unmodifiableList(useDirectly ? list : new ArrayList<E>(list));
    }

    @NonNull
    @Override
    protected Collection<E> getInnerCollection() {
        return mInnerList;
    }

    @Override
    public E get(int index) {
        return mInnerList.get(index);
    }

    @Override
    public int indexOf(Object o) {
        return mInnerList.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return mInnerList.lastIndexOf(o);
    }

    @NonNull
    @Override
    public ListIterator<E> listIterator() {
        return mInnerList.listIterator();
    }

    @NonNull
    @Override
    public ListIterator<E> listIterator(int index) {
        return mInnerList.listIterator(index);
    }

    @NonNull
    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        return mInnerList.subList(fromIndex, toIndex);
    }

    @Override
    public boolean addAll(int index, @NonNull Collection<? extends E> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public E set(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public E remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object o) {
        return mInnerList.equals(o);
    }

    @Override
    public int hashCode() {
        return mInnerList.hashCode();
    }
}

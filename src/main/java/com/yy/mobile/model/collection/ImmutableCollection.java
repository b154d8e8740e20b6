package com.yy.mobile.model.collection;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Iterator;

/**
 * Read-only Collection over the inner collection a subclass supplies; every mutating method
 * throws UnsupportedOperationException.
 */
public abstract class ImmutableCollection<E> implements Collection<E> {

    @NonNull
    protected abstract Collection<E> getInnerCollection();

    @Override
    public int size() {
        return getInnerCollection().size();
    }

    @Override
    public boolean isEmpty() {
        return getInnerCollection().isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return getInnerCollection().contains(o);
    }

    @NonNull
    @Override
    public Iterator<E> iterator() {
        return getInnerCollection().iterator();
    }

    @NonNull
    @Override
    public Object[] toArray() {
        return getInnerCollection().toArray();
    }

    @NonNull
    @Override
    public <T> T[] toArray(@NonNull T[] a) {
        return getInnerCollection().toArray(a);
    }

    @Override
    public boolean containsAll(@NonNull Collection<?> c) {
        return getInnerCollection().containsAll(c);
    }

    @Override
    public boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends E> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return getInnerCollection().toString();
    }
}

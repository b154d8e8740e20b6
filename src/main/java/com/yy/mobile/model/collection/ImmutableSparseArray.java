/*
 * A SparseArray that sends every read to a wrapped SparseArray and throws
 * UnsupportedOperationException from every mutator it overrides. The wrapped array is kept by
 * reference, not copied, so changes made through the original reference show through here. clone
 * and cloneInner give a mutable copy of the wrapped array for building a changed version.
 */
package com.yy.mobile.model.collection;

import android.util.SparseArray;

/**
 * An immutable implementation of {@link android.util.SparseArray}.
 */
public final class ImmutableSparseArray<E> extends SparseArray<E> {

    private final SparseArray<E> mInner;

    /**
     * mInner must not be null, since every read dereferences it.
     */
    public ImmutableSparseArray(SparseArray<E> mInner) {
        // Capacity 0 keeps the base array empty, because all entries live in mInner.
        super(0);
        this.mInner = mInner;
    }

    @Override
    @Deprecated
    public void append(int key, E value) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public SparseArray<E> cloneInner() {
        // The copy is a plain SparseArray, so changes to it affect neither mInner nor this
        // wrapper.
        return mInner.clone();
    }

    @Override
    public SparseArray<E> clone() {
        // Unlike a normal clone, the result is not an ImmutableSparseArray but a mutable copy of
        // the inner array.
        return mInner.clone();
    }

    @Override
    @Deprecated
    public void delete(int key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public E get(int key) {
        return mInner.get(key);
    }

    @Override
    public E get(int key, E valueIfKeyNotFound) {
        return mInner.get(key, valueIfKeyNotFound);
    }

    @Override
    public int indexOfKey(int key) {
        return mInner.indexOfKey(key);
    }

    @Override
    public int indexOfValue(E value) {
        return mInner.indexOfValue(value);
    }

    @Override
    public int keyAt(int index) {
        return mInner.keyAt(index);
    }

    @Override
    @Deprecated
    public void put(int key, E value) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public void remove(int key) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public void removeAt(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public void removeAtRange(int index, int size) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public void setValueAt(int index, E value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        return mInner.size();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public E valueAt(int index) {
        return mInner.valueAt(index);
    }
}

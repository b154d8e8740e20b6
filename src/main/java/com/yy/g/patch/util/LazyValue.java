/*
 * Holds one value made by create on the first get and returns it afterwards; if create returns
 * null, the next get calls create again.
 */
package com.yy.g.patch.util;

public abstract class LazyValue<T> {
    private T value;

    /**
     * Defer creating of the object.
     *
     * This method may be invoked from multiple threads, but it will
     * only be called once.
     */
    protected abstract T create();

    /**
     * Returns the lazily created object.
     */
    public final T get() {
        synchronized (this) {
            if (value == null) value = create();
            return value;
        }
    }
}

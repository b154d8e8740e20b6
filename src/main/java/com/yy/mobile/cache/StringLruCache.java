package com.yy.mobile.cache;

import androidx.collection.LruCache;

/**
 * An LRU cache of strings whose size is the total length of its keys and values.
 */
public class StringLruCache<K, V> extends LruCache<K, V> {

    public StringLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(K key, V value) {
        return String.valueOf(key).length() + String.valueOf(value).length();
    }
}

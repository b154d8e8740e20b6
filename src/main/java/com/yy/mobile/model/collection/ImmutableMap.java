/*
 * A read-only Map that sends every read to an unmodifiable view of an inner map, while put,
 * putAll, remove and clear throw UnsupportedOperationException. By default the constructor copies
 * the given map into a new HashMap, so later changes to the caller's map are not seen. With
 * useDirectly true it wraps the caller's map itself, and changes made through that reference still
 * show through.
 */
package com.yy.mobile.model.collection;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableMap<K, V> implements Map<K, V> {

    private final Map<K, V> mInnerMap;

    public ImmutableMap(@NonNull Map<K, V> map) {
        this(map, false);
    }

    public ImmutableMap(@NonNull Map<K, V> map, boolean useDirectly) {
        // For example, wrapping map m with useDirectly false and then calling m.put("a", 1) leaves
        // get("a") unchanged, while with true, get("a") returns 1.
        Map<K, V> tMap = useDirectly ? map : new HashMap<K, V>(map);
        mInnerMap = Collections.unmodifiableMap(tMap);
    }

    @Deprecated
    @Override
    public void clear() {
        // Every mutator fails this way, so a change means building a new ImmutableMap from a
        // modified copy.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean containsKey(Object key) {
        return mInnerMap.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return mInnerMap.containsValue(value);
    }

    @NonNull
    @Override
    public Set<Entry<K, V>> entrySet() {
        // The views come from Collections.unmodifiableMap, so entrySet, keySet and values also
        // reject changes, including Entry.setValue.
        return mInnerMap.entrySet();
    }

    @Override
    public V get(Object key) {
        return mInnerMap.get(key);
    }

    @Override
    public boolean isEmpty() {
        return mInnerMap.isEmpty();
    }

    @NonNull
    @Override
    public Set<K> keySet() {
        return mInnerMap.keySet();
    }

    @Deprecated
    @Override
    public V put(K key, V value) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public void putAll(@NonNull Map<? extends K, ? extends V> map) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public V remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        return mInnerMap.size();
    }

    @NonNull
    @Override
    public Collection<V> values() {
        return mInnerMap.values();
    }
}

/*
 * Subclasses Glide's LruResourceCache so that size queries, lookups, inserts, removals and
 * trim-to-size all run under this object's monitor. System trim-memory requests only produce a log
 * line.
 */
package com.yy.mobile.cache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.yy.mobile.util.log.MLog;

public class YYLruResourceCache extends LruResourceCache {
    public YYLruResourceCache(long size) {
        super(size);
    }

    @Override
    public synchronized long getCurrentSize() {
        return super.getCurrentSize();
    }

    @Override
    public synchronized long getMaxSize() {
        return super.getMaxSize();
    }

    @Override
    public synchronized void setSizeMultiplier(float multiplier) {
        super.setSizeMultiplier(multiplier);
    }

    @Override
    public synchronized void trimMemory(int level) {
        // Does not call super, so trim-memory callbacks free nothing; entries are evicted only by
        // the base cache's own size handling.
        MLog.info("YYLruResourceCache", "trimMemory, level=" + level);
    }

    @Override
    protected synchronized void trimToSize(long size) {
        super.trimToSize(size);
    }

    @Override
    public synchronized boolean contains(Key key) {
        return super.contains(key);
    }

    @Override
    public synchronized Resource<?> get(Key key) {
        return super.get(key);
    }

    @Override
    public synchronized Resource<?> put(Key key, Resource<?> value) {
        return super.put(key, value);
    }

    @Override
    public synchronized Resource<?> remove(Key key) {
        return super.remove(key);
    }
}

/*
 * A ConcurrentHashMap whose put logs an error when the key is already present, then stores the new
 * value as usual.
 */
package com.garvato.business.strategy.service2;

import com.yy.mobile.util.log.MLog;

import java.util.concurrent.ConcurrentHashMap;

public class ContextHashMap<K,V> extends ConcurrentHashMap<K,V> {

    private static final String TAG = "ContextHashMap";

    @Override
    public V put(K key, V value) {
        if (this.containsKey(key)) {
            MLog.error(TAG,"already contains key:" + key);
        }
        return super.put(key, value);
    }

}

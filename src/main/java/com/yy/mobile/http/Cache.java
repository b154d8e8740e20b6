package com.yy.mobile.http;

/**
 * A cache of response bytes by key.
 */
public interface Cache {

    /** Prepares the cache for use (reads what is stored); call once before the rest. */
    void initialize();

    /** The bytes stored under the key; null if none. */
    byte[] get(String key);

    void put(String key, byte[] data);

    void remove(String key);
}

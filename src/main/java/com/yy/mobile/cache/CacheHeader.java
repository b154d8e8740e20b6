/*
 * Mutable holder that pairs a cache key with an expiry value and a creation time. It performs no
 * validation, so setters accept any value, and interpreting expired relative to createTime is left
 * to the callers.
 */
package com.yy.mobile.cache;

/**
 * 记录缓存的key,过期时间和创建时间
 */
public class CacheHeader {

    private String key;

    private long expired;

    private long createTime;

    public CacheHeader(String key, long expired, long createTime) {
        this.key = key;
        this.expired = expired;
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getExpired() {
        return expired;
    }

    public String getKey() {
        return key;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExpired(long expired) {
        this.expired = expired;
    }

    public void setKey(String key) {
        this.key = key;
    }
}

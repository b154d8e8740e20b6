/*
 * Immutable transport settings: the user uid, a channel id and custom metadata.
 */
package com.yy.yylivekit.model;

/**
 * 传输配置类
 */
public class TransConfig {
    /**
     * 用户 Uid
     */
    public final long uid;

    /**
     * 通道 id
     */
    public final int channelId;

    /**
     * 自定义元数据
     */
    public final MetaData metaData;

    public TransConfig(long uid, int channelId, MetaData metaData) {
        this.uid = uid;
        this.channelId = channelId;
        this.metaData = metaData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TransConfig config = (TransConfig) o;

        // Equality uses only uid and channelId, so configs that differ only in metaData are equal.
        // hashCode below must stay in step with this.
        return uid == config.uid && channelId == config.channelId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit uid into 32 bits the way Long.hashCode does, then mixes in channelId
        // with the usual multiplier of 31.
        int result = (int) (uid ^ (uid >>> 32));
        result = 31 * result + channelId;
        return result;
    }

    @Override
    public String toString() {
        return "TransConfig{" +
                "mUid=" + uid +
                ", mChannelId=" + channelId +
                ", mMetaData=" + metaData +
                '}';
    }
}

/*
 * Immutable game partition with an id, a name and a tag URL, plus a shared EMPTY sentinel.
 * Equality uses id and name.
 */
package com.garvato.business.piazza.bean;

import com.yy.mobile.util.DontProguardClass;

import java.util.Objects;

/**
 * <p> 分区信息 </p>
 */
@DontProguardClass
public class GamePartition implements Cloneable {

    /**
     * Sentinel meaning no partition. Test for it with isEmpty, which compares identity.
     */
    public static final GamePartition EMPTY = new GamePartition(0, "", "");
    /**
     * 分区的名字
     */
    public final String partitionName;
    public final String tagUrl;
    public final long id;

    public GamePartition(long id, String partitionName, String tagUrl) {
        this.id = id;
        this.partitionName = partitionName;
        this.tagUrl = tagUrl;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignore) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj == null || GamePartition.class != obj.getClass()) return false;

        GamePartition g = (GamePartition) obj;

        // tagUrl plays no part in equality or hashing.
        if (this.id != g.id) return false;

        return Objects.equals(this.partitionName, g.partitionName);
    }

    @Override
    public int hashCode() {
        long id = this.id;
        return (int) (id ^ (id >>> 32)) * 31 + (partitionName != null ? partitionName.hashCode() : 0);
    }

    /**
     * Identity check only. A new GamePartition(0, "", "") equals EMPTY, yet returns false here.
     */
    public boolean isEmpty() {
        return this == EMPTY;
    }
}

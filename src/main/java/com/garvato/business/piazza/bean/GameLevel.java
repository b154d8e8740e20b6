/*
 * Immutable game level entry with an id, a numeric level and a display name. Value equality uses
 * all three fields, while ordering uses the level alone.
 */
package com.garvato.business.piazza.bean;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;

import java.util.Objects;

/**
 * <p> 段位的一些信息 </p>
 *
 * @see GamePartition
 */
@DontProguardClass
public class GameLevel implements Comparable<GameLevel>, Cloneable {
    public final String levelName;
    public final long id;
    public final int level;

    public GameLevel(long id, int level, String levelName) {
        this.levelName = levelName;
        this.id = id;
        this.level = level;
    }

    /**
     * Shallow copy. The fields are final, and the String is shared with the original.
     */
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

        if (obj == null || GameLevel.class != obj.getClass()) return false;

        GameLevel g = (GameLevel) obj;

        if (this.id != g.id) return false;
        if (this.level != g.level) return false;
        return Objects.equals(this.levelName, g.levelName);
    }

    @Override
    public int hashCode() {
        // Combines the name hash, the id folded from 64 to 32 bits, and the level. These are the
        // same three fields that equals compares.
        int hash = levelName != null ? levelName.hashCode() : 0;
        hash = 31 * hash + (int) (id ^ (id >>> 32));
        return 31 * hash + level;
    }

    @Override
    public String toString() {
        // Prints only the id, so the string carries neither the name nor the level.
        return String.valueOf(id);
    }

    @Override
    public int compareTo(@NonNull GameLevel another) {
        // Orders ascending by level only, so levels 3 and 5 give -2. Two entries with the same
        // level but different ids compare as 0, even though equals returns false.
        return this.level - another.level;
    }
}

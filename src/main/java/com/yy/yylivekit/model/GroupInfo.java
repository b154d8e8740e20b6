/*
 * Identifies a group of streams by appId and name; equality and hashing ignore type.
 */
package com.yy.yylivekit.model;

import java.io.Serializable;

/**
 * 频道内一组流的标识，结合appId和name唯一确定一个流
 */
public class GroupInfo implements Serializable, Cloneable {
    public final int appId;
    public final String name;
    public final int type;

    public GroupInfo(int appId, String name, int type) {
        this.appId = appId;
        this.name = name;
        this.type = type;
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || o.getClass() != GroupInfo.class) {
            return false;
        }

        GroupInfo ui = (GroupInfo) o;
        // A null name on this object throws here; a null name on the other object just gives
        // false.
        return this.appId == ui.appId && this.name.equals(ui.name);
    }

    @Override public int hashCode() {
        // Like equals, this needs a non-null name.
        return appId * 31 + name.hashCode();
    }

    @Override public GroupInfo clone() throws CloneNotSupportedException {
        // A shallow field copy; this does not throw, because the class implements Cloneable.
        return (GroupInfo) super.clone();
    }

    @Override
    public String toString() {
        return "GroupInfo{" +
                "appId=" + appId +
                ", name='" + name + '\'' +
                ", type=" + type +
                '}';
    }
}

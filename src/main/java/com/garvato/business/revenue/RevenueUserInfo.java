/*
 * Uid with an optional nickname; equality and hashing use both, so the same uid with a different
 * or missing nickname counts as a different user.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class RevenueUserInfo {
    private long uid;
    private String nickName;

    public RevenueUserInfo(long uid) {
        this.uid=uid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RevenueUserInfo that = (RevenueUserInfo) o;

        if (uid != that.uid) return false;
        // Two null nicknames match; a null and a non-null nickname do not.
        return nickName != null ? nickName.equals(that.nickName) : that.nickName == null;
    }

    @Override
    public int hashCode() {
        // Folds the uid the way Long.hashCode does, then mixes in the nickname hash, or 0 when the
        // nickname is null; uid 7 with no nickname gives 7*31 = 217.
        int result = (int) (uid ^ (uid >>> 32));
        result = 31 * result + (nickName != null ? nickName.hashCode() : 0);
        return result;
    }


    public RevenueUserInfo(long uid, String nickName) {
        this.uid = uid;
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public long getUid() {
        return uid;
    }

    @Override
    public String toString() {
        return "RevenueUserInfo{" +
                "uid=" + uid +
                ", nickName='" + nickName + '\'' +
                '}';
    }
}

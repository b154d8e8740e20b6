/*
 * Holds the result of a live-status query: a status code plus a detail id and top and sub channel
 * ids, with isInLiving reading the code.
 */
package com.garvato.business.channel.live.bean;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class IsInLivingInfo {
    /**
     * Shared all-zero default whose code of 0 makes isInLiving return false; its fields are public
     * and mutable, so a write through this reference is seen by every holder of EMPTY.
     */
    public static final IsInLivingInfo EMPTY = new IsInLivingInfo(0, 0L, 0L, 0L);
    public int code;
    public long curDetailId;
    public long topSid;
    public long subSid;

    public IsInLivingInfo(int code, long curDetailId, long topSid, long subSid) {
        this.code = code;
        this.curDetailId = curDetailId;
        this.topSid = topSid;
        this.subSid = subSid;
    }

    public long getCurDetailId() {
        return curDetailId;
    }

    public void setCurDetailId(long curDetailId) {
        this.curDetailId = curDetailId;
    }

    public long getSubSid() {
        return subSid;
    }

    public void setSubSid(long subSid) {
        this.subSid = subSid;
    }

    public long getTopSid() {
        return topSid;
    }

    public void setTopSid(long topSid) {
        this.topSid = topSid;
    }

    public boolean isInLiving(){
        // Only a code of exactly 1 counts as live; any other value, EMPTY's 0 included, returns
        // false.
        return code == 1;
    }

    @Override
    public String toString() {
        return "IsInLivingInfo{" +
                "code=" + code +
                ", curDetailId=" + curDetailId +
                ", topSid=" + topSid +
                ", subSid=" + subSid +
                '}';
    }
}

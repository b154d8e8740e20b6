/*
 * Adds the data of one follow relation to the user-in-channel record. equals and hashCode add
 * attentionTime, attentionId and attentionUid to the inherited fields but leave out eachFans.
 * toString prints only the fields declared here.
 */
package com.garvato.business.follow;

import com.yy.mobile.util.DontProguardClass;

/**
 * 我的关注信息
 *
 */
@DontProguardClass
public class MyAttentionInfo extends UserInChannelInfo {
    public long attentionTime;
    public long attentionId;
    public long attentionUid;
    public boolean eachFans; // 互相关注

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a MyAttentionInfo never equals a plain
        // UserInChannelInfo, in line with the getClass check in super.equals.
        if (o == null || MyAttentionInfo.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        MyAttentionInfo that = (MyAttentionInfo) o;

        if (attentionTime != that.attentionTime) return false;
        if (attentionId != that.attentionId) return false;
        return attentionUid == that.attentionUid;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each long is folded into an int by xoring its high and low halves: attentionId
        // 4294967297, with high half 1 and low half 1, folds to 0.
        result = 31 * result + (int) (attentionTime ^ (attentionTime >>> 32));
        result = 31 * result + (int) (attentionId ^ (attentionId >>> 32));
        result = 31 * result + (int) (attentionUid ^ (attentionUid >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "MyAttentionInfo{" +
                "attentionTime=" + attentionTime +
                ", attentionId=" + attentionId +
                ", attentionUid=" + attentionUid +
                ", eachFans=" + eachFans +
                '}';
    }
}

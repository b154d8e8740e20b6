package com.garvato.business.amuse.bean;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.log.MLog;

import java.util.List;
import java.util.Objects;

/**
 * One page of more channels; lastScore and lastAreaNum are carried along with the list.
 */
@DontProguardClass
public class PiazzaMoreFunnyChannel {

    private static final String TAG = "PiazzaMoreFunnyChannel";
    public int lastScore;
    public int lastAreaNum;
    public List<PiazzaFunnyChannelInfo> list;


    /**
     * Equality does not depend on lastScore or lastAreaNum.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || PiazzaMoreFunnyChannel.class != o.getClass()) return false;
        PiazzaMoreFunnyChannel that = (PiazzaMoreFunnyChannel) o;
        // Both objects are logged in full on every comparison that gets past the type check.
        MLog.debug(TAG, "this:" + this.toString());
        MLog.debug(TAG, "that:" + that.toString());
        // True when each list holds every entry of the other list, using
        // PiazzaFunnyChannelInfo.equals; this is checked both ways, so a.equals(b) matches
        // b.equals(a). A null list on either side throws.
        return list.containsAll(that.list) && that.list.containsAll(list);
    }

    @Override
    public int hashCode() {
        // Unlike equals, the hash depends on lastScore and lastAreaNum.
        return Objects.hash(lastScore, lastAreaNum, list);
    }

    @Override
    public String toString() {
        return "PiazzaMoreFunnyChannel{" +
                "lastScore=" + lastScore +
                ", lastAreaNum=" + lastAreaNum +
                ", list=" + list +
                '}';
    }
}

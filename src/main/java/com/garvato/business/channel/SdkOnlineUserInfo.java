/*
 * Decodes one raw session user entry into final fields: uid, nick, category, channel ids, terminal
 * and a per-subchannel role map. The keys passed to getIntVal and getStrVal select fields of the
 * key/value entry. equals and hashCode use the same fields and compare roles entry by entry.
 */
package com.garvato.business.channel;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.yy.mobile.util.FP;
import com.bratevik.outlet.SessEvent;
import com.bratevik.utils.IntegerUtil;

import java.util.List;

/**
 * 频道中用户信息
 */
public class SdkOnlineUserInfo {

    public final long uid;
    public final String nickName;
    public final int category;
    public final long topSid;
    public final long subSid;
    public final int terminal;

    //某个用户在子频道中的权限等级
    public final LongSparseArray<Integer> rolerMap;

    /**
     * The role map is built from getRoler() only when the raw field at key 106 holds at least four
     * bytes. Otherwise rolerMap is null, which equals treats as different from an empty map.
     */
    public SdkOnlineUserInfo(@NonNull SessEvent.SessUInfoKeyVal val) {
        uid = val.getUid();
        // new String(byte[]) decodes with the platform default charset.
        nickName = new String(val.getStrVal(100));
        category = val.getIntVal(3);
        topSid = readTopSid(val);
        subSid = readSubSid(val);
        terminal = val.getIntVal(9);
        byte[] bytes = val.getStrVal(106);
        if (bytes == null || bytes.length < 4) {
            rolerMap = null;
        } else {
            rolerMap = buildRolerMap(val.getRoler());
        }
    }

    /**
     * A value of -1 skips getUnsignedInt and is returned as -1; every other value goes through
     * that conversion.
     */
    public long readSubSid(@NonNull SessEvent.SessUInfoKeyVal val) {
        int sub = val.getIntVal(5);
        if (sub != -1) {
            return IntegerUtil.getUnsignedInt(sub);
        }
        return sub;
    }

    /**
     * Follows the same rule as readSubSid, for the top channel id read with key 4.
     */
    public long readTopSid(@NonNull SessEvent.SessUInfoKeyVal val) {
        int sidVar = 4;
        int top = val.getIntVal(sidVar);
        if (top != -1) {
            // top defaults to -1.
            return IntegerUtil.getUnsignedInt(top);
        }
        return top;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SdkOnlineUserInfo.class != o.getClass()) return false;

        SdkOnlineUserInfo that = (SdkOnlineUserInfo) o;

        if (uid != that.uid) return false;
        if (category != that.category) return false;
        if (topSid != that.topSid) return false;
        if (subSid != that.subSid) return false;
        if (nickName != null ? !nickName.equals(that.nickName) : that.nickName != null) return false;
        // terminal is not compared, so entries that differ only in terminal are equal; hashCode
        // leaves terminal out as well.
        return sameRolers(((SdkOnlineUserInfo) o).rolerMap);
    }

    @Override
    public int hashCode() {
        long uid = this.uid;
        // Folds the 64-bit uid into an int the same way Long.hashCode does.
        int result = (int) (uid ^ uid >>> 32);
        result = 31 * result + (nickName != null ? nickName.hashCode() : 0);
        result = 31 * result + category;
        // Hashes the map's contents entry by entry, matching how equals compares roles.
        result = 31 * result + rolersHash();
        result = 31 * result + (int) (topSid ^ (topSid >>> 32));
        result = 31 * result + (int) (subSid ^ (subSid >>> 32));
        return result;
    }

    /**
     * Example: a single entry (subSid 5, role 2) gives 31*(31*1+5)+2 = 1118. A null map hashes to
     * 0 and an empty map to 1.
     */
    private int rolersHash() {
        if (rolerMap == null) return 0;
        int h = 1;
        int size = rolerMap.size();
        for (int i = 0; i < size; i++) {
            long key = rolerMap.keyAt(i);
            h = 31 * h + (int) (key ^ (key >>> 32));
            Integer role = rolerMap.valueAt(i);
            h = 31 * h + (role != null ? role.hashCode() : 0);
        }
        return h;
    }

    /**
     * A later entry with the same subSid overwrites an earlier one; null entries are skipped.
     */
    private LongSparseArray<Integer> buildRolerMap(List<SessEvent.SubChannelRoler> subChannelRolers) {
        if (FP.empty(subChannelRolers)) return new LongSparseArray<>();
        LongSparseArray<Integer> array = new LongSparseArray<>(subChannelRolers.size());
        for (SessEvent.SubChannelRoler roler : subChannelRolers) {
            if (roler == null) continue;
            array.put(roler.mSubSid, roler.mRoler);
        }
        return array;
    }

    /**
     * Compares entries by index, which works because LongSparseArray keeps its keys sorted, so
     * equal contents line up. Both maps null counts as equal; null against non-null, or different
     * sizes, counts as unequal.
     */
    private boolean sameRolers(LongSparseArray<Integer> otherRolers) {
        if (rolerMap != null) {
            if (otherRolers == null || otherRolers.size() != this.rolerMap.size()) {
                return false;
            }
            int size = otherRolers.size();
            for (int i = 0; i < size; i++) {
                if (this.rolerMap.keyAt(i) != otherRolers.keyAt(i)) {
                    return false;
                }
                Integer role = this.rolerMap.valueAt(i);
                if (!role.equals(otherRolers.valueAt(i))) {
                    return false;
                }
            }
            return true;
        } else if (otherRolers != null) {
            return false;
        }
        return true;
    }
}

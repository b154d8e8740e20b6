/*
 * Wraps one online-user push event as the uids removed plus the entries added or changed,
 * converting each raw entry into SdkOnlineUserInfo. Equality and hashing compare both parts by
 * content.
 */
package com.garvato.business.channel;

import androidx.annotation.NonNull;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.bratevik.outlet.SessEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 在线用户更新信息，包括更新和删除
 */
public class OnlineUserUpdate {
    public final long[] removedUids;
    public final List<SdkOnlineUserInfo> updates;

    public OnlineUserUpdate(@NonNull SessEvent.ETPushOnlineUser pushOnlineUser) {
        // The removes array is assigned as given and may be null; Arrays.equals and
        // Arrays.hashCode accept null.
        this.removedUids = pushOnlineUser.removes;
        SessEvent.SessUInfoKeyVal[] ets = pushOnlineUser.updates;
        // A null or empty updates array gives an empty list, never null, and null entries are
        // skipped, so updates may be shorter than the raw array.
        if (FP.empty(ets)) {
            updates = new ArrayList<>(0);
        } else {
            updates = new ArrayList<>(ets.length);
            for (SessEvent.SessUInfoKeyVal et : ets) {
                if (et == null) continue;
                SdkOnlineUserInfo info = new SdkOnlineUserInfo(et);
                updates.add(info);
                MLog.info(this, "terminal = %d", info.terminal);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || OnlineUserUpdate.class != o.getClass()) return false;

        OnlineUserUpdate that = (OnlineUserUpdate) o;

        if (!Arrays.equals(removedUids, that.removedUids)) return false;
        return updates != null ? updates.equals(that.updates) : that.updates == null;

    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(removedUids);
        result = 31 * result + (updates != null ? updates.hashCode() : 0);
        return result;
    }
}

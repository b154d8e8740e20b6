/*
 * Orders user ids so that online users come before offline ones, looking up each id in the current
 * ImStore state. Users with the same online state compare equal, so it gives no order among them.
 */
package com.garvato.business.im.chat.store;

import com.garvato.business.im.chat.ImStore;
import com.garvato.business.user.UserInfo;

import java.util.Comparator;

final class OnlineFirstComparator implements Comparator<Long> {

    @Override
    public int compare(Long o1, Long o2) {
        // Equal ids return 0 without any store lookup.
        if (o1.longValue() == o2.longValue()) {
            return 0;
        }

        // 在线人员排在离线人员前。

        final UserOfIm user1 = ImStore.instance.getState().getFriendList().getMember(o1);
        final UserOfIm user2 = ImStore.instance.getState().getFriendList().getMember(o2);

        int onlineOrderDiff = compareOnlineState(user1, user2);
        if (onlineOrderDiff != 0) {
            return onlineOrderDiff;
        }

        return 0;
    }

    /**
     * 比较在线状态。一个在线，一个不在线的，返回在线的在前面。两个都在线或都不在线则相等
     */
    private int compareOnlineState(UserOfIm a, UserOfIm b) {
        if (a == null && b == null) {
            return 0;
        }

        // A user missing from the store sorts after any user who is present.
        if (a == null) {
            return 1;
        }

        if (b == null) {
            return -1;
        }

        int a_online = 0;
        int b_online = 0;

        final UserInfo.OnlineState pstate_a = a.getPresence();
        if (pstate_a != UserInfo.OnlineState.Offline && pstate_a != UserInfo.OnlineState.Invisible) {
            a_online = 1;
        }

        final UserInfo.OnlineState pstate_b = b.getPresence();
        if (pstate_b != UserInfo.OnlineState.Offline && pstate_b != UserInfo.OnlineState.Invisible) {
            b_online = 1;
        }

        // Example: a online and b offline gives 0 - 1 = -1, which puts a first. Invisible counts
        // as offline.
        return b_online - a_online;
    }
}

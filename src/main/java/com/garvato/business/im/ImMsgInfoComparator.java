package com.garvato.business.im;

import net.renvatec.SessionInfo;

import java.util.Comparator;

/**
 * Orders sessions by expireAt, earliest first.
 */
class ImMsgInfoComparator implements Comparator<SessionInfo> {
    final ImGroupMsgCoreImpl callback;

    ImMsgInfoComparator(ImGroupMsgCoreImpl callback) {
        this.callback = callback;
    }

    @Override
    public int compare(SessionInfo o1, SessionInfo o2) {
        // The long difference is cast to int, so gaps beyond the int range wrap and can flip the
        // order.
        return (int) (o1.expireAt - o2.expireAt);
    }
}

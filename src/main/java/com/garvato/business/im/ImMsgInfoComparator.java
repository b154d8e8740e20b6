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
        // The long values are compared directly, so any gap keeps the correct order.
        return Long.compare(o1.expireAt, o2.expireAt);
    }
}

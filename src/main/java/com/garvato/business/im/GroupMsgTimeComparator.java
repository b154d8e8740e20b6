package com.garvato.business.im;

import java.util.Comparator;

/**
 * Orders group messages by timestamp ascending.
 */
class GroupMsgTimeComparator implements Comparator<ImGroupMsgInfo> {
    final ImGroupMsgCoreImpl groupMsgCore;

    GroupMsgTimeComparator(ImGroupMsgCoreImpl groupMsgCore) {
        this.groupMsgCore = groupMsgCore;
    }

    @Override
    public int compare(ImGroupMsgInfo object1, ImGroupMsgInfo object2) {
        // The long timestamps are compared directly, so far-apart values keep their order.
        return Long.compare(object1.getTimeStamp(), object2.getTimeStamp());
    }
}

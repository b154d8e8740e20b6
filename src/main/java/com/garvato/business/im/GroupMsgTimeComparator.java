package com.garvato.business.im;

import java.util.Comparator;

/**
 * Orders group messages by timestamp ascending.
 */
class GroupMsgTimeComparator implements Comparator<ImGroupMsgInfo> {
    final ImGroupMsgCoreImpl this$0;

    GroupMsgTimeComparator(ImGroupMsgCoreImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public int compare(ImGroupMsgInfo object1, ImGroupMsgInfo object2) {
        // The long timestamps are compared directly, so far-apart values keep their order.
        return Long.compare(object1.getTimeStamp(), object2.getTimeStamp());
    }
}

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
        long t1 = object1.getTimeStamp();
        long t2 = object2.getTimeStamp();
        return t1 < t2 ? -1 : (t1 == t2 ? 0 : 1);
    }
}

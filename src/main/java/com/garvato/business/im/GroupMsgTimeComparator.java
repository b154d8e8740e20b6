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
        // The long difference is cast to int, which can overflow and wrap when timestamps are far
        // apart.
        return (int) (object1.getTimeStamp() - object2.getTimeStamp());
    }
}

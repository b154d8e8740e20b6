/*
 * Carries a group message receive mode for a pair of ids.
 */
package com.garvato.business.im.event;

import com.garvato.business.im.ImGroupInfo;

public final class GroupRcvModeEventArgs extends IdPairEventArgs {
    private final ImGroupInfo.GroupMsgRcvMode rcvMode;

    public GroupRcvModeEventArgs(long mainId, ImGroupInfo.GroupMsgRcvMode rcvMode, long subId) {
        super(mainId, subId);
        this.rcvMode = rcvMode;
    }

    public long getSecondId() {
        return subId;
    }

    public long getFirstId() {
        // The first id is the mainId given to the constructor, held in the inherited groupId
        // field.
        return groupId;
    }

    public ImGroupInfo.GroupMsgRcvMode getRcvMode() {
        return rcvMode;
    }
}

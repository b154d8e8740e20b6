package com.garvato.business.im.event;

import com.garvato.business.im.Im1v1MsgInfo;

import java.util.List;

/**
 * A page of 1v1 messages with a buddy was loaded from the database (empty on failure).
 */
public class Im1v1MsgsLoadedEvent {

    private final long buddyId;

    private final List<Im1v1MsgInfo> msgs;

    /** The id of the last message the page was asked after. */
    private final long lastMsgId;

    public Im1v1MsgsLoadedEvent(long buddyId, List<Im1v1MsgInfo> msgs, long lastMsgId) {
        this.buddyId = buddyId;
        this.msgs = msgs;
        this.lastMsgId = lastMsgId;
    }

    public long getBuddyId() {
        return buddyId;
    }

    public List<Im1v1MsgInfo> getMsgs() {
        return msgs;
    }

    public long getLastMsgTime() {
        return lastMsgId;
    }
}

package com.garvato.business.im;

import java.util.List;

/**
 * The 1v1 messages of one buddy, delivered together.
 */
public class BuddyMsgBundle {

    private final String text;

    private final long buddyId;

    private final List<Im1v1MsgInfo> msgList;

    public BuddyMsgBundle(String text, long buddyId, List<Im1v1MsgInfo> msgList) {
        this.text = text;
        this.buddyId = buddyId;
        this.msgList = msgList;
    }

    public String getText() {
        return text;
    }

    /**
     * The buddy's uid (the name the callers read it by).
     */
    public long getTimestamp() {
        return buddyId;
    }

    public List<Im1v1MsgInfo> getMsgList() {
        return msgList;
    }
}

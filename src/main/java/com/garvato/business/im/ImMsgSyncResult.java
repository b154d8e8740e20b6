/*
 * Holder for the outcome of one message sync: a main list of one-to-one messages, a second list of
 * other messages, and a timestamp, each exposed through a getter.
 */
package com.garvato.business.im;

import java.util.List;

public class ImMsgSyncResult {
    private final List<Im1v1MsgInfo> msgList;
    private final List<Im1v1MsgInfo> otherMsgList;
    private final long timestamp;

    /**
     * Timestamp sits between the two lists in the argument order; the lists are stored as passed
     * in, so later changes to them show through the getters.
     */
    public ImMsgSyncResult(List<Im1v1MsgInfo> msgList, long timestamp, List<Im1v1MsgInfo> otherMsgList) {
        this.msgList = msgList;
        this.otherMsgList = otherMsgList;
        this.timestamp = timestamp;
    }

    public List<Im1v1MsgInfo> getMsgList() {
        return this.msgList;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public List<Im1v1MsgInfo> getOtherMsgList() {
        return this.otherMsgList;
    }
}

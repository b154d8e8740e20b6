/*
 * Holds a record id and the invited user's uid, which is 0 when the one-argument constructor is
 * used; getCode returns the record id.
 */
package com.yy.mobile.ui.call;

public class CallModel {

    public final long recordId;

    /**
     * 被邀请人的uid
     */
    public final long invitedUid;

    private String nick;
    private String avatarUrl;

    public long getCode() {
        return recordId;
    }

    public CallModel(long recordId) {
        this.recordId = recordId;
        invitedUid = 0;
    }

    public CallModel(long recordId, long invitedUid) {
        this.recordId = recordId;
        this.invitedUid = invitedUid;
    }
}

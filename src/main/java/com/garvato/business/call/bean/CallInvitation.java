/*
 * Call invitation that adds the invited user's uid to the id, uid and status of its parents; all
 * fields are final, so a status change means building a new object.
 */
package com.garvato.business.call.bean;

/**
 * 通话邀请
 */
public class CallInvitation extends CallStatusInfo {

    public final long beInvitedUid;        //被邀请人

    public CallInvitation(long id, long uid, int status, long beInvitedUid) {
        super(id, uid, status);
        this.beInvitedUid = beInvitedUid;
    }

    /**
     * Builds a copy with only the status replaced, because status is final; the original object is
     * left unchanged.
     */
    public CallInvitation generateNew(int status) {
        return new CallInvitation(id, uid, status, beInvitedUid);
    }

    /**
     * 被邀请人
     */
    public long getBeInvitedUid() {
        return beInvitedUid;
    }

    /**
     * 取邀请相对对方
     */
    public long getOppositeUid() {
        // When uid is the current user, the current user sent the invite and the other party is
        // the invitee. Otherwise the other party is uid. Example: uid 10 is me and beInvitedUid is
        // 20, so this returns 20.
        return isFromSelf() ? beInvitedUid : uid;
    }

}

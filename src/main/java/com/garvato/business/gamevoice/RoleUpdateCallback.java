package com.garvato.business.gamevoice;

/**
 * One pending role update of ChannelRoleCoreImpl, kept under its ctx until the server answers;
 * then the caller's callback hears the result and the uid's role after it.
 */
class RoleUpdateCallback {

    final long topSid;
    final long subSid;
    final long operatorUid;
    final long uid;
    final int role;
    final int targetRole;
    final IMicOperationCallback callback;
    final String ctx;

    RoleUpdateCallback(long topSid, long subSid, long operatorUid, long uid, int role, int targetRole,
                       IMicOperationCallback callback) {
        this.topSid = topSid;
        this.subSid = subSid;
        this.operatorUid = operatorUid;
        this.uid = uid;
        this.role = role;
        this.targetRole = targetRole;
        this.callback = callback;
        this.ctx = "role_update_" + operatorUid + "_" + uid + "_" + System.nanoTime();
    }

    void onResult(boolean success) {
        if (callback != null) {
            callback.onResult(success, uid, subSid, topSid, topSid, (int) subSid, success ? targetRole : role);
        }
    }
}

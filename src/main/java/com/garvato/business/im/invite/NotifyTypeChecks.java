/*
 * Predicates that each compare an InviteInfo's integer type with one NotifyTypeEnum value; a null
 * InviteInfo makes every check return false.
 */
package com.garvato.business.im.invite;

public class NotifyTypeChecks {

    public static boolean isCallInvite(InviteInfo inviteInfo) {
        // Checked first so callers can pass a missing invite without reading type from null.
        if (inviteInfo == null) {
            return false;
        }
        // e.g. a type of 3 makes this true, while 2 would match isNotifyInvite instead.
        return inviteInfo.type == NotifyTypeEnum.CALL_INVITE_TYPE.getValue();
    }

    public static boolean isCsPush(InviteInfo inviteInfo) {
        if (inviteInfo == null) {
            return false;
        }
        return inviteInfo.type == NotifyTypeEnum.CS_PUSH_TYPE.getValue();
    }

    public static boolean isNotifyOther(InviteInfo inviteInfo) {
        if (inviteInfo == null) {
            return false;
        }
        return inviteInfo.type == NotifyTypeEnum.NOTIFY_OTHER_TYPE.getValue();
    }

    public static boolean isNotifyInvite(InviteInfo inviteInfo) {
        if (inviteInfo == null) {
            return false;
        }
        return inviteInfo.type == NotifyTypeEnum.NOTIFY_INVITE_TYPE.getValue();
    }

    public static boolean isJumpCallRecord(InviteInfo inviteInfo) {
        if (inviteInfo == null) {
            return false;
        }
        return inviteInfo.type == NotifyTypeEnum.JUMP_CALL_RECORD_TYPE.getValue();
    }
}

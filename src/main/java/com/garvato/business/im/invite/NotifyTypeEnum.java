/*
 * Names the integer codes found in InviteInfo.type; no constant uses 1, so no NotifyTypeChecks
 * predicate accepts it.
 */
package com.garvato.business.im.invite;

/**
 * 推送消息类型
 */
public enum NotifyTypeEnum {
    NOTIFY_OTHER_TYPE(0),
    NOTIFY_INVITE_TYPE(2),
    CALL_INVITE_TYPE(3),
    JUMP_CALL_RECORD_TYPE(4),
    CS_PUSH_TYPE(5);//客服推送

    private int type;

    private NotifyTypeEnum(int type) {
        this.type = type;
    }

    public int getValue() {
        return this.type;
    }
}

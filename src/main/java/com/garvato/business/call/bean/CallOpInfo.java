/*
 * Operation on an invitation, identified by opType holding one of the codes below, such as accept,
 * cancel, timeout or hang-up.
 */
package com.garvato.business.call.bean;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.common.core.CoreManager;

@DontProguardClass
public class CallOpInfo extends BaseCallInfo {
    public final int opType;                     // 操作类型

    public static final int BE_INVITE_ACCEPT = 0; // 受邀人接受
    public static final int AC_INVITE_CANCEL = 1; //主动邀请人取消
    public static final int BE_INVITE_CANCEL = 2;  //被邀请人取消
    public static final int INVITE_TIMEOUT = 3;      //超时
    public static final int INVITE_HANG_UP = 6;      //挂断

    /**
     * The second argument becomes the base uid, so uid here is the invitee's, and isFromSelf is
     * true only when the current user is that invitee.
     */
    public CallOpInfo(long id, long beInviteUid, int opType) {
        super(id, beInviteUid);
        this.opType = opType;
    }

    @Override
    public boolean isFromSelf() {
        return CoreManager.getAuthCore().isMe(uid);
    }

}

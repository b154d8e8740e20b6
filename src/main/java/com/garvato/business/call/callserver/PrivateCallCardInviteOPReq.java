/*
 * Request sent by handleCardInvite; its Data pairs the inviting uid with the op code, both set as
 * mutable fields.
 */
package com.garvato.business.call.callserver;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

//用户同意解锁/拒绝语聊轻签请求
public class PrivateCallCardInviteOPReq extends YypRequest {

    @DontProguardClass
    public static final class Data {
        public long inviteUid;
        public int op;
    }

}

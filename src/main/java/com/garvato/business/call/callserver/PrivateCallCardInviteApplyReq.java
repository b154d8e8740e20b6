/*
 * Request sent by applyCardInvite; its Data holds only the invited uid, assigned after
 * construction.
 */
package com.garvato.business.call.callserver;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

//申请解锁语聊轻签请求
public class PrivateCallCardInviteApplyReq extends YypRequest {

    @DontProguardClass
    public static final class Data {
        public long beInviteUid;
    }

}

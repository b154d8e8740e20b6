/*
 * Payload switching a user between visitor and member in a channel. The acting and target user ids
 * travel as Strings rather than longs, and getUri returns the fixed path.
 */
package com.garvato.business.jsonp.protocols.gamevoice;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.jsonp.JsonpProtocol;

/**
 * 设置为访客或者会员
 */
@DontProguardClass
public class ReqSetVisitorOrMember implements com.garvato.business.jsonp.JsonpProtocol {
    public static final String JSONP_URI = "/mgvoice/setChannelMemberReq";
    public String channelId;
    public String subChannelId;

    /**
     * uid 有管理权限用户ID
     * examineUid 被设置的用户ID
     * isSetMember  1表示设置为 member，0表示访客
     */
    public String uid;
    public String examineUid;
    public int isSetMember;


    @Override
    public String getUri() {
        return JSONP_URI;
    }
}

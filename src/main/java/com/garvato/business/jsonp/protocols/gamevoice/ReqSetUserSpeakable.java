/*
 * Payload adding a user to, or removing one from, a sub-channel's speak whitelist. Unlike the
 * visitor/member request, both user ids are longs, and the int isSetAdmin flag is sent as given to
 * the fixed path.
 */
package com.garvato.business.jsonp.protocols.gamevoice;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.jsonp.JsonpProtocol;

/**
 * 修改白名单
 * 请求开麦（设置/取消白名单）
 * mgvoice/setUserSpeakableReq
 */
@DontProguardClass
public class ReqSetUserSpeakable implements com.garvato.business.jsonp.JsonpProtocol {
    public static final String JSONP_URI = "/mgvoice/setUserSpeakableReq";
    public String channelId;
    public String subChannelId;

    /**
     * uid 有管理权限用户ID
     * examineUid 被设置的用户ID
     * isSetAdmin 是否设置管理员
     */
    public long uid;
    public long examineUid;
    public int isSetAdmin;


    @Override
    public String getUri() {
        return JSONP_URI;
    }
}

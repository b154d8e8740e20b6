/*
 * Payload requesting the speak whitelist for a channel and sub-channel when user info is set up.
 * It carries only the two ids, and getUri returns the fixed path.
 */
package com.garvato.business.jsonp.protocols.gamevoice;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.jsonp.JsonpProtocol;

/**
 * 获取开麦白名单
 * <p/>
 * userInfo初始化
 * 请求函数: mgvoice/initUserSpeakableReq
 */
@DontProguardClass
public class ReqInitSpeakWhiteList implements JsonpProtocol {
    public static final String JSONP_URI = "/mgvoice/initUserSpeakableReq";
    public String channelId;    //频道ID (Type=long字符串)
    public String subChannelId; //子频道ID (Type=long字符串)

    @Override
    public String getUri() {
        return JSONP_URI;
    }
}

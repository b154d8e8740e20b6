/*
 * Payload setting one mode for all users of a sub-channel. It holds the sub-channel id, the acting
 * uid and an integer mode code, posted to the path getUri returns.
 */
package com.garvato.business.jsonp.protocols.gamevoice;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.jsonp.JsonpProtocol;

/**
 * 设置所有用户模式
 */
@DontProguardClass
public class ReqSetChannelModel implements JsonpProtocol {
    public final static String JSONP_URI = "/mgvoice/channelModelReq";

    public String subChannelId;
    public long uid;
    public int channelModel;

    @Override
    public String getUri() {
        return JSONP_URI;
    }
}

/*
 * Payload asking to delete a sub-channel. It names the channel, the sub-channel to delete, the
 * acting user and the sub-channel that user currently sits in, and getUri returns the fixed path.
 */
package com.garvato.business.jsonp.protocols.gamevoice;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.jsonp.JsonpProtocol;

@DontProguardClass
public class ReqDelSubChannel implements com.garvato.business.jsonp.JsonpProtocol {

    public static final String JSONP_URI = "/mgvoice/handlerDelSubChannelReq";
    public String channelId;
    public String subChannelId;
    public long uid;
    public String uname;
    public long currentSubSid;


    @Override
    public String getUri() {
        return JSONP_URI;
    }

    /**
     * The log string holds only channel, sub-channel and uid, so uname and currentSubSid never
     * show up in logs.
     */
    @Override
    public String toString() {
        return "channelId：" + channelId + " subChannelId： " + subChannelId + " uid: " + uid;
    }
}

/*
 * Payload reporting that a user joined or left a channel, with joinOrLeave as an integer code sent
 * as given. RspUserInOutChannel carries the same fields back with a result.
 */
package com.garvato.business.jsonp.protocols.gamevoice;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.jsonp.JsonpProtocol;

/**
 * 进出频道请求
 */
@DontProguardClass
public class ReqUserInOutChannel implements JsonpProtocol {

    public static final String JSONP_URI = "/mgvoice/joinOrLeaveChannelInfoReq";

    public String topSid;
    public String subSid;
    public long uid;
    public String uname;
    public int joinOrLeave;

    @Override
    public String getUri() {
        return JSONP_URI;
    }

}

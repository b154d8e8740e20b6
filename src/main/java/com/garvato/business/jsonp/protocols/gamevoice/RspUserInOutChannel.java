/*
 * Reply to a join or leave report. It adds a short result code to the same channel, user and
 * joinOrLeave fields that ReqUserInOutChannel sends, under its own path.
 */
package com.garvato.business.jsonp.protocols.gamevoice;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.jsonp.JsonpProtocol;

/**
 * 进出频道返回
 */
@DontProguardClass
public class RspUserInOutChannel implements JsonpProtocol {

    public static final String JSONP_URI = "/mgvoice/joinOrLeaveChannelInfoRsp";

    public short result;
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

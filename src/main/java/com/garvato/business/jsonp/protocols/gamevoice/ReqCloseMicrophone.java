/*
 * Payload asking to close one user's microphone. It carries the top and sub channel ids, the
 * acting admin's uid and name, and the target's uid and nick, and getUri returns the fixed request
 * path.
 */
package com.garvato.business.jsonp.protocols.gamevoice;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.jsonp.JsonpProtocol;

/**
 * 请求关闭单个麦
 */
@DontProguardClass
public class ReqCloseMicrophone implements JsonpProtocol {

    public final static String JSONP_URI = "/mgvoice/closeAppMaiReq";

    public String topSid;
    public String subSid;
    public String adminUid;
    public String adminName;

    /**
     * 被关麦的ID nick
     */
    public String beCloseUid;
    public String beCloseUname;


    @Override
    public String getUri() {
        return JSONP_URI;
    }
}

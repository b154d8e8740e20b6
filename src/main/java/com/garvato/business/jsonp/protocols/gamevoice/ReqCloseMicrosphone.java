/*
 * Payload asking to close several microphones at once. It matches the single-close request, except
 * that the targets' uids and nicks each travel in one String, and getUri returns its own path.
 */
package com.garvato.business.jsonp.protocols.gamevoice;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.jsonp.JsonpProtocol;

/**
 * 请求关闭多个麦
 */
@DontProguardClass
public class ReqCloseMicrosphone implements JsonpProtocol {

    public final static String JSONP_URI = "/mgvoice/closeAppMaisReq";

    public String topSid;
    public String subSid;
    public String adminUid;
    public String adminName;

    /**
     * 多个麦的ID
     */
    public String beCloseUids;
    public String beCloseUnames;

    @Override
    public String getUri() {
        return JSONP_URI;
    }
}

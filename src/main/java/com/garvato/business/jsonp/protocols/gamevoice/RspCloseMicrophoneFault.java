/*
 * Reply sent when closing one user's microphone failed. It has the same fields as
 * RspCloseMicrophone, including the message text, but its own path and no helpers that compare
 * uids with the signed-in user.
 */
package com.garvato.business.jsonp.protocols.gamevoice;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.jsonp.JsonpProtocol;

/**
 * 返回 关闭用户单个麦失败
 */
@DontProguardClass
public class RspCloseMicrophoneFault implements JsonpProtocol{

    public final static String JSONP_URI = "/mgvoice/closeAppMaiFaultRsp";

    public short result;
    public String topSid;
    public long subSid;

    public String adminUid;
    public String adminName;

    /**
     * 被关麦的ID nick
     */
    public String beCloseUid;
    public String beCloseUname;

    /**
     * 错误信息提示
     */
    public String msg;

    @Override
    public String getUri() {
        return JSONP_URI;
    }

    /**
     * The log string omits subSid, and the first two fields run together with no separating space.
     */
    @Override
    public String toString() {
        return "result：" + result
                + "topSid：" + topSid
                + " adminName：" + adminName
                + " adminUid： " + adminUid
                + " beCloseUid：" + beCloseUid
                + " beCloseUname： " + beCloseUname
                + " msg：" + msg;
    }
}

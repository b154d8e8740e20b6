/*
 * Reply to a single-microphone close. It echoes the channel, admin and target fields and adds a
 * short result code and message text. closeByMe and closedMe parse the admin or target uid String
 * to a long and ask the auth core whether it belongs to the signed-in user, so a listener can tell
 * whether it acted or was the one muted.
 */
package com.garvato.business.jsonp.protocols.gamevoice;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.jsonp.JsonpProtocol;
import com.garvato.common.core.CoreManager;

/**
 * 请求关闭单个麦的返回
 */
@DontProguardClass
public class RspCloseMicrophone implements JsonpProtocol {

    public final static String JSONP_URI = "/mgvoice/closeAppMaiRsp";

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
     * 是否我自己操作的
     */
    public boolean closeByMe() {
        return CoreManager.getAuthCore().isMe(StringUtils.safeParseLong(adminUid));
    }

    /**
     * True when the muted user is the signed-in one. It is checked the same way as closeByMe, but
     * on beCloseUid instead of adminUid.
     */
    public boolean closedMe() {
        return CoreManager.getAuthCore().isMe(StringUtils.safeParseLong(beCloseUid));
    }

    /**
     * subSid is not part of the log string, and the result and topSid labels run together with no
     * space between them.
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

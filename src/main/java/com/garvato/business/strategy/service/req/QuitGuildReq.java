/*
 * Request to apply to leave a guild, sent under QuitGuildApplyReq rather than the class name;
 * QuitGuildData carries uid and topSid as longs.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

/**
 * 退出公会申请req
 */
@DontProguardClass
public class QuitGuildReq extends GmJSONRequest {
    public static final String URL = "QuitGuildApplyReq";

    public QuitGuildReq() {
        super(URL);
    }

    @DontProguardClass
    public static class QuitGuildData{
        public long uid;
        public long topSid;
    }
}

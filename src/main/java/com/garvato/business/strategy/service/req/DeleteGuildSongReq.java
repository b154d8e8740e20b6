/*
 * Request named "DeleteGuildSongReq" whose nested data holds a single string id and, unlike
 * DeleteSongReq, no type code.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

/**
 * 删除公会歌曲
 */
@DontProguardClass
public class DeleteGuildSongReq extends GmJSONRequest {
    public static final String URL = "DeleteGuildSongReq";

    public DeleteGuildSongReq() {
        super(URL);
    }

    @DontProguardClass
    public static class DeleteGuildSongData {
        public String id;
    }
}

/*
 * Request that saves a guild song under the name SaveSongReq, which differs from the class name;
 * SaveGuildSongData mixes string fields with one int, mType.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class SaveGuildSongReq extends GmJSONRequest {
    public static final String URL = "SaveSongReq";

    public SaveGuildSongReq() {
        super(URL);
    }

    @DontProguardClass
    public static class SaveGuildSongData {
        public String songName;
        public int mType;
        public String url;
        public String remark;
    }
}

/*
 * Declares a JSON request whose constructor passes SaveSongExitReq to the superclass, with a data
 * holder for a song name and an integer mType.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class GetSongExistReq extends GmJSONRequest {
    public static final String URL = "SaveSongExitReq";

    public GetSongExistReq() {
        super(URL);
    }

    @DontProguardClass
    public static class GetSongExistData {
        public String songName;

        public int mType;
    }

}

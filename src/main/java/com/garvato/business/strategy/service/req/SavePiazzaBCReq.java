/*
 * Request named SavePiazzaBCReq whose payload type is SavePiazzaBCReqData; the empty constructor
 * only passes the name, so the caller builds and sets the data.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

/**
 * 功能：put data to sever
 */
@DontProguardClass
public class SavePiazzaBCReq extends GmJSONRequest<SavePiazzaBCReq.SavePiazzaBCReqData> {

    public static final String URL = "SavePiazzaBCReq";

    public SavePiazzaBCReq() {
        super(URL);
    }

    @DontProguardClass
    public static class SavePiazzaBCReqData {
        public String gameId;
        public String bcContext;
        public String bcTime;
        public String bgImgUrl;
        public String gameName;
        public String groupId;
        public String onlineUids;
        public String gameLevelIds;
        public String needPersonNum;
        public String gamePartition;
        public String tagUrl;
        public String bgImgUrlNew;
    }

}

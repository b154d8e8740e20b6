/*
 * Request that saves user feedback under SaveFeedBackReq; ReqData holds type, desc, token and uid,
 * each a string, and the class declares no typed payload.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

/**
 * 功能：请求保存意见反馈
 */
@DontProguardClass
public class SaveFeedBackReq extends GmJSONRequest {
    public static final String URL = "SaveFeedBackReq";

    public SaveFeedBackReq() {
        super(URL);
    }

    @DontProguardClass
    public static class ReqData {
        public String type;
        public String desc;
        public String token;
        public String uid;
    }

}

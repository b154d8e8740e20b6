/*
 * Response returning one MyAttentionInfo, unlike SaveAttentionsResp whose payload is a string;
 * constructed with URL.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.follow.MyAttentionInfo;

/**
 * 保存关注返回对象
 */
@DontProguardClass
public class SaveAttentionResp extends GmJSONResponse<MyAttentionInfo> {

    public SaveAttentionResp() {
        super(URL);
    }

    public static final String URL = "SaveAttentionResp";
}

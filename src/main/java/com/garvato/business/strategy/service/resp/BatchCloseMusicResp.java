/*
 * Response named by the URL constant, carrying a BatchCloseMusicInfo payload for the batch close
 * described in the class comment; it adds nothing beyond the base.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.model.BatchCloseMusicInfo;

/**
 * 批量关闭麦上有音乐的音频
 */
@DontProguardClass
public class BatchCloseMusicResp extends GmJSONResponse<BatchCloseMusicInfo> {
    public BatchCloseMusicResp() {
        super(URL);
    }

    public static final String URL = "BatchCloseMusicResp";
}

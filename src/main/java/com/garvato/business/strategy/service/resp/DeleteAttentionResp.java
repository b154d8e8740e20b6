/*
 * Response named by URL with string data plus a public attentionUid field, which nothing in this
 * class sets.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

@DontProguardClass
public class DeleteAttentionResp extends GmJSONResponse<String> {

    public DeleteAttentionResp() {
        super(URL);
    }

    public static final String URL = "DeleteAttentionResp";
    public long attentionUid;
}

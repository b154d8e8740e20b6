/*
 * Response whose payload type is the Data class nested in ShareLinkReq, so request and response
 * use one type; constructed with URL.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.service.req.ShareLinkReq;

/**
 * 获取分享链接信息返回
 */
@DontProguardClass
public class ShareLinkBCResp extends GmJSONResponse<ShareLinkReq.Data> {

    public ShareLinkBCResp() {
        super(URL);
    }
    public static final String URL = "ShareLinkBCResp";
}

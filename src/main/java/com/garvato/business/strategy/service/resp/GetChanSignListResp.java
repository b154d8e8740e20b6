/*
 * Channel sign-up list response carrying SignedListApiResult.SignedListResult, plus a mutable page
 * index kept alongside the payload.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.gamevoice.api.SignedListApiResult;

/**
 * 查询频道报名信息
 */
@DontProguardClass
public class GetChanSignListResp extends GmJSONResponse<SignedListApiResult.SignedListResult> {

    public static final String URI = "GetChanSignListResp";

    /**
     * Not set anywhere in this class, so it holds 0 unless a caller assigns it.
     */
    public int pageIndex;

    public GetChanSignListResp() {
        super(URI);
    }

}

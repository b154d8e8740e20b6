/*
 * Response with a string payload; the constructor supplies URL, equal to the class name, to
 * GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

/**
 * 邀请粉丝团成员返回
 */
@DontProguardClass
public class SaveInviteFansResp extends GmJSONResponse<String> {

    public SaveInviteFansResp() {
        super(URL);
    }

    public static final String URL = "SaveInviteFansResp";
}

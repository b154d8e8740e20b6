/*
 * Draw-and-guess user join/leave data, typed as a GmJSONResponse of UserInOutArrayInfo; the public
 * URL constant, equal to the class's simple name, is passed to the superclass constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.model.UserInOutArrayInfo;

/**
 * 你画我猜 用户进出数据
 *
 */
@DontProguardClass
public class DrawUserInOutResp extends GmJSONResponse<UserInOutArrayInfo> {
    public static final String URL = "DrawUserInOutResp";

    public DrawUserInOutResp() {
        super(URL);
    }
}

/*
 * Draw-and-guess message naming the current drawer, typed as a GmJSONResponse of DrawingUserInfo;
 * the public URL constant, equal to the class's simple name, goes to the superclass constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.model.DrawingUserInfo;

/**
 * 你画我猜 当前画手消息
 *
 */
@DontProguardClass
public class DrawDrawingUserResp extends GmJSONResponse<DrawingUserInfo> {
    public static final String URL = "DrawDrawingUserResp";

    public DrawDrawingUserResp() {
        super(URL);
    }
}

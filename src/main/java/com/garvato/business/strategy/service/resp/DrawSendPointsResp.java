/*
 * Draw-and-guess live-point response carrying PaintInfo; the public URL constant, equal to the
 * class's simple name, is what the constructor passes to GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.model.PaintInfo;

 /** * 你画我猜 发送实时点 */
@DontProguardClass
public class DrawSendPointsResp extends GmJSONResponse<PaintInfo> {
    public static final String URL = "DrawSendPointsResp";

    public DrawSendPointsResp() {
        super(URL);
    }
}

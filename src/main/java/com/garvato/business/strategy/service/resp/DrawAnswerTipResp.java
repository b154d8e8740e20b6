/*
 * Draw-and-guess hint response, typed as a GmJSONResponse of AnswerTipsInfo; the public URL
 * constant, equal to the class's simple name, is passed to the superclass constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.model.AnswerTipsInfo;

/** * 你画我猜 提示信息 */
@DontProguardClass
public class DrawAnswerTipResp extends GmJSONResponse<AnswerTipsInfo> {

    public static final String URL = "DrawAnswerTipResp";

    public DrawAnswerTipResp() {
        super(URL);
    }
}

/*
 * Draw-and-guess current-correct-answer response, typed as a GmJSONResponse of CurAnswerInfo; the
 * public URL constant, equal to the class's simple name, goes to the superclass constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.model.CurAnswerInfo;

/**
 * 你画我猜 当前正确答案
 *
 */
@DontProguardClass
public class DrawCurAnswerResp extends GmJSONResponse<CurAnswerInfo> {
    public static final String URL = "DrawCurAnswerResp";

    public DrawCurAnswerResp() {
        super(URL);
    }
}

/*
 * Draw-and-guess answer-submission result, typed as a GmJSONResponse of DrawAnswerInfo; the public
 * URL constant, equal to the class's simple name, is what the constructor hands to the superclass.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.model.DrawAnswerInfo;

/**
 * 你画我猜 提交答案结果
 *
 */
@DontProguardClass
public class DrawAnswerResp extends GmJSONResponse<DrawAnswerInfo> {

    public static final String URL = "DrawAnswerResp";

    public DrawAnswerResp() {
        super(URL);
    }
}

/*
 * Draw-and-guess gift-sending response, typed as a GmJSONResponse of GiftInfo; the public URL
 * constant, equal to the class's simple name, is passed to the superclass constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.model.GiftInfo;

   /** * 你画我猜 赠送礼物 */
@DontProguardClass
public class DrawSendGiftResp extends GmJSONResponse<GiftInfo> {

    public static final String URL = "DrawSendGiftResp";

    public DrawSendGiftResp() {
        super(URL);
    }
}

/*
 * GmJSONResponse whose payload is a ChannelScheduleResult. Its key constant is named URI and holds
 * "UpdateBatchOptChanResp", the class's simple name, and the constructor passes it to the base.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.model.ChannelScheduleResult;

@DontProguardClass
public class UpdateBatchOptChanResp extends GmJSONResponse<ChannelScheduleResult> {
    public final static String URI = "UpdateBatchOptChanResp";

    public UpdateBatchOptChanResp() {
        super(URI);
    }
}

/*
 * Typed response whose payload is a SeatInfo; on success it posts the payload, with this response,
 * to the core dispatcher as a SeatInfoBroadcastTask.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.amuse.bean.SeatInfo;
import com.garvato.business.strategy.YypResponse;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;

public class PlayHouseHeartbeatBCResp extends YypResponse<SeatInfo> {

    @Override
    public void onResponse() {
        // A failed response posts nothing, so no seat update goes out.
        if (isSuccess()) {
            SeatInfo data = getData();
            CoreManager.getCore(ICoreDispatcher.class).post(new SeatInfoBroadcastTask(this, data));
        }
    }
}

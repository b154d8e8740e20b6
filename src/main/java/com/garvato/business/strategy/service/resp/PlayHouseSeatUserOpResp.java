/*
 * Response whose payload is a list of SeatInfo; a successful one is posted to the core dispatcher
 * as a SeatListBroadcastTask.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.amuse.bean.SeatInfo;
import com.garvato.business.strategy.YypResponse;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;

import java.util.List;

public class PlayHouseSeatUserOpResp extends YypResponse<List<SeatInfo>> {

    @Override
    public void onResponse() {
        if (isSuccess()) {
            // The list is not extracted here; the task receives only this response.
            CoreManager.getCore(ICoreDispatcher.class).post(new SeatListBroadcastTask(this));
        }
    }
}

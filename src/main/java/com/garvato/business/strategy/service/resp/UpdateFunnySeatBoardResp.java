/*
 * When a response arrives, and only if isSuccess is true, this posts a SeatOpenChangeBroadcastTask
 * for itself to the ICoreDispatcher core. That task then sends the SeatOpenInfo data as
 * "onSeatOpenChange".
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.amuse.bean.SeatOpenInfo;
import com.garvato.business.strategy.YypResponse;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;

public class UpdateFunnySeatBoardResp extends YypResponse<SeatOpenInfo> {
    @Override
    public void onResponse() {
        if (isSuccess()) {
            CoreManager.getCore(ICoreDispatcher.class).post(new SeatOpenChangeBroadcastTask(this));
        }
    }
}

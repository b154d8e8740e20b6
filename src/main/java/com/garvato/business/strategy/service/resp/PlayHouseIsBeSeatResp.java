/*
 * Response carrying a SeatBcInfo that, when successful, posts a UserAtSeatBroadcastTask to the
 * core dispatcher.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.amuse.bean.SeatBcInfo;
import com.garvato.business.strategy.YypResponse;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;

public class PlayHouseIsBeSeatResp extends YypResponse<SeatBcInfo> {

    @Override
    public void onResponse() {
        if (isSuccess()) {
            // The task receives only this response, not an extracted payload.
            CoreManager.getCore(ICoreDispatcher.class).post(new UserAtSeatBroadcastTask(this));
        }
    }
}

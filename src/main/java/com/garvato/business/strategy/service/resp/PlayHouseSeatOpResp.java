/*
 * Response carrying a SeatInfo; on success the payload is read and posted, together with this
 * response, to the core dispatcher in a SeatOpBroadcastTask.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.amuse.bean.SeatInfo;
import com.garvato.business.strategy.YypResponse;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;

public class PlayHouseSeatOpResp extends YypResponse<SeatInfo> {

    @Override
    public void onResponse() {
        // On failure no task is posted.
        if (isSuccess()) {
            SeatInfo data = getData();
            CoreManager.getCore(ICoreDispatcher.class).post(new SeatOpBroadcastTask(this, data));
        }
    }
}

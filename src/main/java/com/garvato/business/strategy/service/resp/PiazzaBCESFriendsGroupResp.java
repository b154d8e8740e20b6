/*
 * Push handled without a request: hasRequest returns false and onResponse forwards the PiazzaInfo
 * payload through ICoreDispatcher to IBroadCastClient.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.business.piazza.bean.PiazzaInfo;
import com.garvato.business.strategy.YypResponse;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;

public class PiazzaBCESFriendsGroupResp extends YypResponse<PiazzaInfo> {
    @Override
    public boolean hasRequest() {
        return false;
    }

    @Override
    public void onResponse() {
        // The payload is passed on without a null check, and the target method is named by a
        // string literal that must match IBroadCastClient.
        CoreManager.getCore(ICoreDispatcher.class).dispatch(IBroadCastClient.class, "getPushGirlReceptionPiazzaInfo", getData());
    }
}

/*
 * Response carrying an EmojiBcInfo that passes its class name to the base constructor and notifies
 * IBroadCastClient listeners through onEmojiBroadcastReceive.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.business.call.bean.EmojiBcInfo;
import com.garvato.business.strategy.YypResponse;
import com.garvato.common.core.CoreManager;

public class PlayHouseSendEmojiBCResp extends YypResponse<EmojiBcInfo> {

    public PlayHouseSendEmojiBCResp() {
        super("PlayHouseSendEmojiBCResp");
    }

    @Override
    public void onResponse() {
        // No isSuccess check gates this notification, so the payload is forwarded exactly as
        // getData returns it.
        CoreManager.notifyClients(IBroadCastClient.class,
                "onEmojiBroadcastReceive",
                getData());
    }
}

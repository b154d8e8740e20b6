/*
 * Runnable that, when run, sends a "getCallRoomBg" notification with a null SelectCallBgInfo,
 * which clears the background that CallRoomBgBroadcastTask sets through the same event.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.business.call.bean.SelectCallBgInfo;
import com.garvato.common.core.CoreManager;

class CallRoomBgClearBroadcastTask implements Runnable {
    final PrivateCallBgImgSendResp resp;
    CallRoomBgClearBroadcastTask(PrivateCallBgImgSendResp resp) {
        this.resp = resp;
    }
    @Override
    public void run() {
        //清空
        CoreManager.notifyClients(IBroadCastClient.class, "getCallRoomBg", (SelectCallBgInfo)null);
    }
}

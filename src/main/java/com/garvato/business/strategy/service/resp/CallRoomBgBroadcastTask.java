/*
 * Runnable that, when run, sends the chosen call-room background, a SelectCallBgInfo, to
 * IBroadCastClient listeners as a "getCallRoomBg" notification. CallRoomBgClearBroadcastTask sends
 * the same event with null to clear it.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.business.call.bean.SelectCallBgInfo;
import com.garvato.common.core.CoreManager;

class CallRoomBgBroadcastTask implements Runnable {
    final PrivateCallBgImgSendResp resp;
    final SelectCallBgInfo info;
    CallRoomBgBroadcastTask(PrivateCallBgImgSendResp resp, SelectCallBgInfo info) {
        this.resp = resp;
        this.info = info;
    }
    @Override
    public void run() {
        //通知房间选取的背景图片
        CoreManager.notifyClients(IBroadCastClient.class, "getCallRoomBg", info);
    }
}

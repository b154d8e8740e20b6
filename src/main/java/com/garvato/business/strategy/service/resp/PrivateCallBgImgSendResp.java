/*
 * Response carrying a SelectCallBgInfo that posts exactly one task to the core dispatcher: a
 * CallRoomBgBroadcastTask with the payload on success, otherwise a CallRoomBgClearBroadcastTask.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.call.bean.SelectCallBgInfo;
import com.garvato.business.strategy.YypResponse;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;

public class PrivateCallBgImgSendResp extends YypResponse<SelectCallBgInfo> {
    public PrivateCallBgImgSendResp() {
        super("PrivateCallBgImgSendResp");
    }

    @Override
    public void onResponse() {
        if (isSuccess()) {
            SelectCallBgInfo data = getData();
            CoreManager.getCore(ICoreDispatcher.class).post(new CallRoomBgBroadcastTask(this, data));
        } else {
            // A failed response still posts a task, and that task receives no payload.
            CoreManager.getCore(ICoreDispatcher.class).post(new CallRoomBgClearBroadcastTask(this));
        }
    }
}

/*
 * Handles a pushed match notification whose payload is a CallInviteInfo. When the response is
 * delivered, onResponse logs the payload and registers it as an invite with the CallClientApi core
 * obtained from CoreManager.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.bean.CallInviteInfo;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.business.strategy.YypResponse;
import com.garvato.common.core.CoreManager;

/**
 * 推送通知匹配信息
 *
 */
public class EsMatchGoPushResp extends YypResponse<CallInviteInfo> {

    public EsMatchGoPushResp() {
        super("EsMatchGoPushResp");
    }

    /**
     * The payload is logged even when null, but only a non-null invite reaches addInvite, so an
     * empty push leaves just a log line.
     */
    @Override
    public void onResponse() {
        CallInviteInfo callInviteInfo = this.getData();

        MLog.info("CallMatchPersonApi", "EsMatchGoPushResp data: %s", callInviteInfo);

        if(callInviteInfo != null) {
            CoreManager.getCore(CallClientApi.class).addInvite(callInviteInfo);
        }
    }
}

/*
 * Push handled without a request: hasRequest returns false, and onResponse ignores the untyped
 * payload and tells ChargeCore to refresh accounts.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.revenue.ChargeCore;
import com.garvato.business.strategy.YypResponse;
import com.garvato.common.core.CoreManager;

public class NewUserPushResp extends YypResponse<Object> {

    @Override
    public boolean hasRequest() {
        return false;
    }

    @Override
    public void onResponse() {
        CoreManager.getCore(ChargeCore.class).refreshAccounts();
    }
}

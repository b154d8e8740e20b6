/*
 * Handles the result of downloading the finance word list. A non-empty body goes to
 * FinanceWordParseTask. On failure, the owner's queryFinanceWords is called with the URL stored in
 * CommonPref, or the built-in default if none is stored.
 */
package com.garvato.business.sensitivewords;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;

import okhttp3.Call;

/**
 * 描述：财经词库回调
 */
class FinanceWordCallback extends StringCallback{

    final SensitiveWordsCoreImpl owner;
    final String url;

    FinanceWordCallback(final SensitiveWordsCoreImpl owner, final String url){
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.error("SensitiveWordsCoreImpl", "queryFinanceSensitiveWords, onErrorResponse:" + e);
        String financeWordListUrl = CommonPref.instance().getString(
                "PREF_FINANCE_KWORD_LIST_URL",
                "http://wordlist.example/financekwordlist");

        // The retry happens only when the failed URL differs from the stored one, so a failing
        // stored URL ends the chain instead of requesting it again and again.
        if (!url.equals(financeWordListUrl)) {
            owner.queryFinanceWords(financeWordListUrl);
        }
    }

    @Override
    public void onResponse(String response) {
        MLog.debug("SensitiveWordsCoreImpl", "queryFinanceSensitiveWords, onResponse.length:" + FP.length(response));
        // An empty body leaves the current finance rules untouched.
        if (FP.empty(response)) {
            return;
        }

        ScheduledTask.getInstance().scheduledDelayed(new FinanceWordParseTask(this, response), 0L);
    }

}

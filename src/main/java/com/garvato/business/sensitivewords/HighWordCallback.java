/*
 * Handles the result of downloading the high-sensitivity word list. A non-empty body goes to
 * HighWordParseTask. On failure, the owner retries with the URL stored in CommonPref, or the
 * built-in default if none is stored.
 */
package com.garvato.business.sensitivewords;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;

import okhttp3.Call;

/**
 * 描述：高敏词回调。
 */
class HighWordCallback extends StringCallback{

    final SensitiveWordsCoreImpl owner;
    final String url;

    HighWordCallback(final SensitiveWordsCoreImpl owner, final String url){
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.error("SensitiveWordsCoreImpl", "queryHighSensitiveWords, onErrorResponse:" + e);
        String highWordListUrl = CommonPref.instance().getString("PREF_HIGH_KWORD_LIST_URL",
                "http://wordlist.example/HighKWordlist.txt");

        // The comparison stops the retry when the stored URL is the one that just failed, so a
        // failure is retried at most once.
        if (!url.equals(highWordListUrl)) {
            owner.queryHighWords(highWordListUrl);
        }
    }

    @Override
    public void onResponse(String response) {
        MLog.debug("SensitiveWordsCoreImpl", "queryHighSensitiveWords, onResponse.length:" + FP.size(response));
        if (FP.empty(response)) {
            return;
        }

        // Decoding and loading run as a separately scheduled task with zero delay, not inside the
        // callback.
        ScheduledTask.getInstance().scheduledDelayed(new HighWordParseTask(this, response), 0L);
    }

}

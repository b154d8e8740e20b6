/*
 * Receives the rules file that names the two word-list URLs. A failed request falls back to the
 * stored or default URLs through loadDefaultWordUrls. Any response, even an empty one, goes to
 * parseSensitiveWords, which applies the same fallback for empty or invalid content.
 */
package com.garvato.business.sensitivewords;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

import okhttp3.Call;

/**
 * 描述：查询敏感词规则文件回调。
 */
class SensitiveWordsCallback extends StringCallback{

    final SensitiveWordsCoreImpl owner;

    SensitiveWordsCallback(final SensitiveWordsCoreImpl owner){
        this.owner = owner;
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.error("SensitiveWordsCoreImpl", "querySensitiveWords onErrorResponse " + e);
        owner.loadDefaultWordUrls();
    }

    @Override
    public void onResponse(String response) {
        MLog.info("SensitiveWordsCoreImpl", "querySensitiveWords onResponse length:" + FP.size(response));
        owner.parseSensitiveWords(response);
    }

}

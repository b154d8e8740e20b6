/*
 * Turns a raw string HTTP reply for top tags into a Maybe result. The reply must be a JSON object
 * whose "result" is "0"; its "data" string is then parsed into TopTagInfo objects on the
 * JSON-parsing executor rather than on the callback thread. A non-zero result goes to the owner's
 * dispatchError. Transport errors and malformed JSON go straight to the emitter, unless it has
 * already been disposed.
 */
package com.garvato.business.strategy;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.task.SYExecutors;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.amuse.bean.TopTagInfo;

import io.reactivex.MaybeEmitter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

class TopTagsCallback extends StringCallback {
    final TopTagSubscriber strategy;
    final MaybeEmitter<List<TopTagInfo>> emitter;
    TopTagsCallback(TopTagSubscriber strategy, MaybeEmitter<List<TopTagInfo>> emitter) {

        this.strategy = strategy;
        this.emitter = emitter;
    }

    @Override
    public void onError(Call e, Exception error) {
        MLog.error("getFindTopTags", "error:%s", error, new Object[0]);

        // Skipped when the subscriber has gone away, so no error is delivered to a disposed
        // emitter.
        if(emitter.isDisposed()){
            return;
        }
        emitter.onError(error);
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing "result" key makes getString throw, which lands in the catch below and
            // errors the emitter.
            String result = jsonObject.getString("result");
            if ("0".equals(result)) {
                final String data = jsonObject.getString("data");
                // Parsing is moved to a separate executor. Exceptions thrown inside the lambda are
                // not covered by the outer try/catch, which is why parsing has its own catch.
                SYExecutors.INSTANCE.getParseJsonScheduledThread().execute(()->{

                    List<TopTagInfo> tagInfos = null;

                    // For empty data an empty list is emitted, as for an empty JSON array.
                    if (!FP.empty(data)) {
                        try {
                            tagInfos = JsonParser.parseJsonList(data, TopTagInfo.class);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                        // Re-checked after parsing because the subscriber may dispose while the
                        // parse runs on the other thread.
                        if(emitter.isDisposed()){
                            return;
                        }
                        MLog.info("getFindTopTags", "parseJsonList:" + tagInfos);
                        emitter.onSuccess(tagInfos);
                    } else if (!emitter.isDisposed()) {
                        emitter.onSuccess(new ArrayList<>());
                    }
                });
            } else {
                // For example, result "1" produces an Exception with the message "getFindTopTags
                // failed code: 1". That exception is routed through the owner rather than straight
                // to the emitter.
                strategy.owner.dispatchError(emitter,
                        new Exception("getFindTopTags failed code: " + result));
            }
        } catch (Exception e) {
            // Reached for a body that is not a JSON object, a missing "data" key, or an exception
            // thrown by the execute call itself.
            MLog.error("HttpStrategy", "getFindTopTags ex: %s", e, new Object[0]);
            if(emitter.isDisposed()){
                return;
            }
            emitter.onError(e);
        }
    }
}

package com.garvato.business.call.callserver;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.bean.EmojiInfo;

import java.util.List;

import org.json.JSONObject;

import io.reactivex.MaybeEmitter;
import okhttp3.j;

/**
 * Turns the raw HTTP reply into the emitter's single emoji list or an error.
 */
class QueryEmojisCallback extends StringCallback {
    final QueryEmojisSubscriber owner;
    final MaybeEmitter emitter;

    QueryEmojisCallback(QueryEmojisSubscriber owner, MaybeEmitter emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public void onError(j call, Exception e) {
        // A disposed emitter means the subscriber is gone, so the error is dropped instead of
        // delivered.
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onError(e);
    }

    @Override
    public void onResponse(String s) {
        try {
            JSONObject json = new JSONObject(s);
            String result = json.getString("result");
            // Only the string "0" counts as success; any other code, including a missing field,
            // goes to the error path.
            if ("0".equals(result)) {
                List<EmojiInfo> emojis = JsonParser.parseJsonList(json.getString("data"), EmojiInfo.class);
                if (emitter.isDisposed()) {
                    return;
                }
                emitter.onSuccess(emojis);
            } else {
                // Routed through the handler so the failure is also logged.
                owner.owner.notifyError(emitter, new Exception("queryEmojis failed code: " + result));
            }
        } catch (Exception e) {
            MLog.error(CallServerApi.TAG, "queryEmojis ex: %s", e);
            if (emitter.isDisposed()) {
                return;
            }
            emitter.onError(e);
        }
    }
}

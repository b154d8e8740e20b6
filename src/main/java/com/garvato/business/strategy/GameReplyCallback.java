/*
 * Parses the game-reply HTTP response into a TeamGameInfo and completes the Maybe created by
 * GameReplySubscriber. A result field of "0" means success, and the data field is then parsed. Any
 * other code, a missing key or malformed JSON ends in onError.
 */
package com.garvato.business.strategy;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.piazza.bean.TeamGameInfo;

import io.reactivex.MaybeEmitter;

import okhttp3.Call;

import org.json.JSONObject;

class GameReplyCallback extends StringCallback {
    final GameReplySubscriber owner;

    final MaybeEmitter emitter;

    GameReplyCallback(GameReplySubscriber subscriber, MaybeEmitter emitter) {
        super();
        owner = subscriber;
        this.emitter = emitter;
    }

    @Override
    public void onError(Call call, Exception exception) {
        // A disposed emitter is left alone, so a cancelled subscription gets no events.
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onError(exception);
    }

    @Override
    public void onResponse(String response) {
        MLog.info("BroadCastCoreImpl", "queryGameReplyById response: %s", response);
        try {
            JSONObject object = new JSONObject(response);
            String result = object.getString("result");
            // result is compared as text, and a null from the JSON still reaches the else branch
            // because equals is called on the literal.
            if ("0".equals(result)) {
                TeamGameInfo info = JsonParser.parseJsonObject(object.getString("data"), TeamGameInfo.class);
                // Disposal is checked after parsing, so a subscription cancelled while parsing
                // receives nothing.
                if (emitter.isDisposed()) {
                    return;
                }
                emitter.onSuccess(info);
            } else {
                if (emitter.isDisposed()) {
                    return;
                }
                emitter.onError(new Exception("queryGameReplyById failed code: " + result));
            }
        } catch (Exception exception) {
            if (emitter.isDisposed()) {
                return;
            }
            // Logs only while the subscription is still live, because the disposal check returns
            // first.
            MLog.error("HttpStrategy", "queryGameReplyById ex: %s", exception, new Object[0]);
            emitter.onError(exception);
        }
    }
}

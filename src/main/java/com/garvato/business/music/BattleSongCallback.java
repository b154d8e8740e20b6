package com.garvato.business.music;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.channel.MusicInfo;

import io.reactivex.MaybeEmitter;

import java.util.List;

import okhttp3.j;

import org.json.JSONObject;

/**
 * Turns one HTTP reply into a single emission; every path checks disposal first so a cancelled
 * subscriber receives nothing.
 */
class BattleSongCallback extends StringCallback {
    final BattleSongHttpSource source;
    final MaybeEmitter emitter;

    BattleSongCallback(BattleSongHttpSource source, MaybeEmitter emitter) {
        this.source = source;
        this.emitter = emitter;
    }

    @Override
    public void onError(j call, Exception e) {
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onError(e);
    }

    @Override
    public void onResponse(String response) {
        MLog.info("MusicApi", "getBattleSongs response: %s", response);
        try {
            JSONObject json = new JSONObject(response);

            final String result = json.getString("result");
            // Only result "0" counts as success; any other code, including a missing data field,
            // ends in onError.
            if ("0".equals(result)) {
                List obj = JsonParser.parseJsonList(json.getString("data"), MusicInfo.class);
                if (emitter.isDisposed()) {
                    return;
                }
                emitter.onSuccess(obj);
            } else {
                // Non-zero codes go through the handler so they are logged before the emitter
                // errors.
                source.handler.handleError(emitter, new Exception("getBattleSongs failed code: " + result));
            }
        } catch (Exception ex) {
            MLog.error("MusicApi", "getBattleSongs ex: %s", ex);
            if (emitter.isDisposed()) {
                return;
            }
            emitter.onError(ex);
        }
    }
}

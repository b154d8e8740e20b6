/*
 * Parses the hot-game reply into a list of TeamGameInfo for HotGameSubscriber's Maybe. A result of
 * "0" parses the data field as a JSON list. Other codes, missing keys or bad JSON become errors.
 * Every emission is skipped once the subscription is disposed.
 */
package com.garvato.business.strategy;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.piazza.bean.TeamGameInfo;

import io.reactivex.MaybeEmitter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

class TeamGameListCallback extends StringCallback {
    final MaybeEmitter emitter;

    final HotGameSubscriber owner;

    TeamGameListCallback(HotGameSubscriber subscriber, MaybeEmitter emitter) {
        super();
        owner = subscriber;
        this.emitter = emitter;
    }

    @Override
    public void onError(Call call, Exception exception) {
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onError(exception);
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String result = object.getString("result");
            if ("0".equals(result)) {
                // getString throws when data is absent, so a success reply without data ends in
                // the catch as an error.
                String data = object.getString("data");
                // A raw List, so the result of parseJsonList is assigned without a generic check.
                List list = new ArrayList();
                // FP.empty decides whether to parse. When data is empty, list stays empty and is
                // passed to onSuccess as is.
                if (!FP.empty(data)) {
                    list = JsonParser.parseJsonList(data, TeamGameInfo.class);
                }
                // Checked after parsing, so a cancelled subscription gets neither the list nor an
                // error.
                if (emitter.isDisposed()) {
                    return;
                }
                emitter.onSuccess(list);
            } else {
                if (emitter.isDisposed()) {
                    return;
                }
                emitter.onError(new Exception("queryTeamGameInfo failed code: " + result));
            }
        } catch (Exception exception) {
            // Logs before the disposal check, so the failure is recorded even after cancellation.
            MLog.error("HttpStrategy", "queryTeamGameInfo ex: %s", exception, new Object[0]);
            if (emitter.isDisposed()) {
                return;
            }
            emitter.onError(exception);
        }
    }
}

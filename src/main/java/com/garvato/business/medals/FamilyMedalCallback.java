/*
 * Turns the HTTP reply to the family medal request into a Maybe outcome. A result code of "0"
 * yields the parsed medal, or EMPTY when parsing gives null. Any other code goes to the owning
 * API's dispatchError, and transport or parse failures reach the emitter as onError.
 */
package com.garvato.business.medals;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import io.reactivex.MaybeEmitter;

import okhttp3.Call;

import org.json.JSONObject;

class FamilyMedalCallback extends StringCallback {
    final FamilyMedalObservable owner;
    final MaybeEmitter emitter;

    FamilyMedalCallback(FamilyMedalObservable owner, MaybeEmitter emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public void onError(Call request, Exception e) {
        // Skips delivery once the subscriber has disposed, because the emitter no longer accepts a
        // signal.
        if (emitter.isDisposed()) return;
        emitter.onError(e);
    }

    @Override
    public void onResponse(String result) {
        MLog.info("RemoteMedalApi", "getUserFamilyMedal response: %s", result);
        try {
            // getString throws if "result" or "data" is missing, so a malformed body lands in the
            // catch below and reaches the subscriber as an error.
            JSONObject jsonObject = new JSONObject(result);
            String resultCode = jsonObject.getString("result");
            if ("0".equals(resultCode)) {
                FamilyMedal medal = JsonParser.parseJsonObject(jsonObject.getString("data"), FamilyMedal.class);
                if (emitter.isDisposed()) return;
                emitter.onSuccess(medal != null ? medal : FamilyMedal.EMPTY);
            } else {
                owner.api.dispatchError(emitter, new Exception("getUserFamilyMedal failed code: " + resultCode));
            }
        } catch (Exception e) {
            MLog.error("RemoteMedalApi", "getUserFamilyMedal ex: %s", e);
            if (emitter.isDisposed()) return;
            emitter.onError(e);
        }
    }
}

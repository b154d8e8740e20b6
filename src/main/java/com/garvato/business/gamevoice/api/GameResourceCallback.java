/*
 * Parses a raw JSON string reply into a GameLinkInfo and broadcasts it as a "getGameResource"
 * event to IBroadCastClient listeners. Every event carries the requestTag given at construction.
 * An error, an empty body, a non-"0" result or a JSON failure becomes "getGameResourceFailed".
 * Only the non-"0" case forwards the server's data string; the others send "".
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.business.gamelink.GameLinkInfo;

import java.util.HashMap;
import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class GameResourceCallback extends StringCallback {

	/** 外部访问 */
	final GameVoiceApiImpl apiCore;
	/**
	 * Echoed back unchanged in every notification this callback sends.
	 */
	final String requestTag;

	GameResourceCallback(final GameVoiceApiImpl apiCore, String requestTag) {
		super();
		this.apiCore = apiCore;
		this.requestTag = requestTag;
	}

	@Override
	public void onError(Call call, Exception e) {
		apiCore.notifyCoreEvent(IBroadCastClient.class, "getGameResourceFailed", "", requestTag);
	}

	@Override
	public void onResponse(String result) {
		if (!FP.empty(result)) {
			try {
				JSONObject json = new JSONObject(result);
				// getString throws if "result" or "data" is missing. That exception lands in the
				// catch below and is reported as a failure.
				String re = json.getString("result");
				String data = json.getString("data");
				if ("0".equals(re)) {
					// data is read as a string and parsed again, so it must hold a JSON object or
					// the catch reports failure.
					JSONObject obj = new JSONObject(data);
					GameLinkInfo info = new GameLinkInfo();
					// optString gives "" for absent fields, so missing fields become empty
					// strings, not null.
					info.appName = obj.optString("appName");
					info.appDesc = obj.optString("appDesc");
					info.appLogo = obj.optString("appLogo");
					info.appPkg = obj.optString("appPkg");
					info.targetApp = obj.optString("targetApp");
					info.action = obj.optString("action");
					info.url = obj.optString("url");
					String bundle = obj.optString("bundle");
					Iterator<String> iter;
					// bundle stays unset when the field is absent or empty. Otherwise each key of
					// that nested object maps to its value as a string; for example, {"a":1} gives
					// a to "1".
					if (!FP.empty(bundle)) {
						JSONObject bundleObj = new JSONObject(bundle);
						iter = bundleObj.keys();
						info.bundle = new HashMap<String, String>();
						while (iter.hasNext()) {
							String key = iter.next();
							String value = bundleObj.optString(key);
							info.bundle.put(key, value);
						}
					}

					apiCore.notifyCoreEvent(IBroadCastClient.class, "getGameResource", info, requestTag);
				} else {
					apiCore.notifyCoreEvent(IBroadCastClient.class, "getGameResourceFailed", data, requestTag);
				}
			} catch (JSONException e) {
				MLog.error("ChannelApiCoreImpl", "getGameResource ex: %s", e);
				apiCore.notifyCoreEvent(IBroadCastClient.class, "getGameResourceFailed", "", requestTag);
			}
		} else {
			apiCore.notifyCoreEvent(IBroadCastClient.class, "getGameResourceFailed", "", requestTag);
		}
	}

}

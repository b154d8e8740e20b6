/*
 * Reports the outcome of a guild application as an "onGetApplyGuildResult" event to
 * IChannelInfoClient listeners, with a success flag and a message string. A transport error sends
 * the exception message with false.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.garvato.business.gamevoice.IChannelInfoClient;
import com.garvato.common.core.CoreManager;

import okhttp3.Call;

class ApplyGuildCallback extends JsonCallback<GuildApplyResult> {

	/**
	 * 外部访问
	 */
	final GameVoiceApiImpl apiCore;

	ApplyGuildCallback(GameVoiceApiImpl apiCore) {
		super();
		this.apiCore = apiCore;
	}

	@Override
	public void onError(Call call, Exception e) {
		CoreManager.notifyClients(IChannelInfoClient.class, "onGetApplyGuildResult", false,
				e.getMessage());
	}

	@Override
	public void onResponse(GuildApplyResult result) {
		if (result != null && result.getData() != null) {
			// The data is a string, and only the exact text "true" counts as success, so "TRUE" or
			// "1" report false. On both branches the server message, not the data, is forwarded.
			if ("true".equals(result.getData())) {
				// 发送
				CoreManager.notifyClients(IChannelInfoClient.class, "onGetApplyGuildResult", true,
						result.getMessage());
			} else {
				CoreManager.notifyClients(IChannelInfoClient.class, "onGetApplyGuildResult", false,
						result.getMessage());
			}
		} else {
			// A missing result or missing data is failure. The message is still forwarded when the
			// result object itself exists.
			CoreManager.notifyClients(IChannelInfoClient.class, "onGetApplyGuildResult", false,
					result != null ? result.getMessage() : null);
		}
	}
}

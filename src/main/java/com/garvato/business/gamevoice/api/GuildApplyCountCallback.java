/*
 * Broadcasts the guild application count as an "onGetGuildApplyInfoCount" event to
 * IChannelInfoClient listeners. It sends the response's Long data, or 0 when the result or its
 * data is null.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.garvato.business.gamevoice.IChannelInfoClient;
import com.garvato.common.core.CoreManager;

import okhttp3.Call;

class GuildApplyCountCallback extends JsonCallback<GetGuildApplyCountResult> {

	/** 外部访问 */
	final GameVoiceApiImpl apiCore;

	GuildApplyCountCallback(GameVoiceApiImpl apiCore) {
		super();
		this.apiCore = apiCore;
	}

	/**
	 * Transport errors are ignored, so a failed request sends no event at all.
	 */
	@Override
	public void onError(Call call, Exception e) {
	}

	@Override
	public void onResponse(GetGuildApplyCountResult result) {
		if (result != null && result.getData() != null) {
			CoreManager.notifyClients(IChannelInfoClient.class, "onGetGuildApplyInfoCount",
					result.getData());
		} else {
			// This fallback 0 is boxed as an Integer, while the data on the branch above is a
			// Long.
			CoreManager.notifyClients(IChannelInfoClient.class, "onGetGuildApplyInfoCount", 0);
		}
	}
}

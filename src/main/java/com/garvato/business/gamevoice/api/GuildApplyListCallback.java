/*
 * Passes the list of guild applications to IChannelInfoClient listeners as an
 * "onGetGuildApplyInfoList" event. A transport error, a null result and null data all send a
 * single null argument, so listeners must treat null as no list. An empty list from the server is
 * passed through as is.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.garvato.business.gamevoice.IChannelInfoClient;
import com.garvato.common.core.CoreManager;

import okhttp3.Call;

class GuildApplyListCallback extends JsonCallback<GetGuildApplyListResult> {

	/** 外部访问 */
	final GameVoiceApiImpl apiCore;

	GuildApplyListCallback(GameVoiceApiImpl apiCore) {
		super();
		this.apiCore = apiCore;
	}

	@Override
	public void onError(Call call, Exception e) {
		CoreManager.notifyClients(IChannelInfoClient.class, "onGetGuildApplyInfoList", (Object) null);
	}

	@Override
	public void onResponse(GetGuildApplyListResult result) {
		if (result != null && result.getData() != null) {
			CoreManager.notifyClients(IChannelInfoClient.class, "onGetGuildApplyInfoList",
					result.getData());
		} else {
			CoreManager.notifyClients(IChannelInfoClient.class, "onGetGuildApplyInfoList", (Object) null);
		}
	}
}

/*
 * Relays the result of clearing guild applications as one "onClearGuildApplyInfo" event to
 * IChannelInfoClient listeners. A transport error and a reply without data both send null, so
 * listeners cannot tell them apart. Otherwise the response data is passed on as is.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.garvato.business.gamevoice.IChannelInfoClient;
import com.garvato.common.core.CoreManager;

import okhttp3.Call;

class ClearGuildApplyCallback extends JsonCallback<ClearGuildApplyResult> {

	/** 外部访问 */
	final GameVoiceApiImpl apiCore;

	ClearGuildApplyCallback(GameVoiceApiImpl apiCore) {
		super();
		this.apiCore = apiCore;
	}

	@Override
	public void onError(Call call, Exception e) {
		// notifyClients takes a variable number of arguments, so the (Object) cast sends null as
		// one argument rather than as the whole argument array.
		CoreManager.notifyClients(IChannelInfoClient.class, "onClearGuildApplyInfo", (Object) null);
	}

	@Override
	public void onResponse(ClearGuildApplyResult result) {
		if (result != null && result.getData() != null) {
			CoreManager.notifyClients(IChannelInfoClient.class, "onClearGuildApplyInfo",
					result.getData());
		} else {
			CoreManager.notifyClients(IChannelInfoClient.class, "onClearGuildApplyInfo", (Object) null);
		}
	}
}

/*
 * Turns the reply to an agree-to-guild-application request into one "onAgreeGuildApply" event for
 * IChannelInfoClient listeners. The event carries a success flag and either the exception message
 * or the response data.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.garvato.business.gamevoice.IChannelInfoClient;
import com.garvato.common.core.CoreManager;

import okhttp3.Call;

class AgreeGuildApplyCallback extends JsonCallback<AgreeGuildApplyResult> {

	/** 外部访问 */
	final GameVoiceApiImpl apiCore;

	AgreeGuildApplyCallback(GameVoiceApiImpl apiCore) {
		super();
		this.apiCore = apiCore;
	}

	@Override
	public void onError(Call call, Exception e) {
		CoreManager.notifyClients(IChannelInfoClient.class, "onAgreeGuildApply", false,
				e.getMessage());
	}

	@Override
	public void onResponse(AgreeGuildApplyResult result) {
		// A null result or null data counts as failure. The payload on that path is then always
		// null, because either the result or its data is missing.
		if (result != null && result.getData() != null) {
			// Success needs code 0. Any other code reports false but still passes the data along.
			if (result.getCode() == 0) {
				CoreManager.notifyClients(IChannelInfoClient.class, "onAgreeGuildApply", true,
						result.getData());
			} else {
				CoreManager.notifyClients(IChannelInfoClient.class, "onAgreeGuildApply", false,
						result.getData());
			}
		} else {
			CoreManager.notifyClients(IChannelInfoClient.class, "onAgreeGuildApply", false,
					result != null ? result.getData() : null);
		}
	}
}

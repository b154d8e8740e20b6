/*
 * Reports whether the user may apply to a guild as a "haveApplyGuildPermission" event, with a
 * boolean and a message. Errors and empty replies go through apiCore.notifyCoreEvent, while
 * replies with data go straight to CoreManager.notifyClients.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.garvato.business.gamevoice.IChannelInfoClient;
import com.garvato.common.core.CoreManager;

import okhttp3.Call;

class CanApplyGuildCallback extends JsonCallback<CanApplyGuildResult> {

	/** 外部接口 */
	final GameVoiceApiImpl apiCore;

	CanApplyGuildCallback(GameVoiceApiImpl apiCore) {
		super();
		this.apiCore = apiCore;
	}

	@Override
	public void onError(Call call, Exception e) {
		apiCore.notifyCoreEvent(IChannelInfoClient.class, "haveApplyGuildPermission", false,
				e.getMessage());
	}

	@Override
	public void onResponse(CanApplyGuildResult result) {
		if (result != null && result.getData() != null) {
			// Only the exact string "true" grants permission. Anything else, including "false",
			// reports false with the server message.
			if ("true".equals(result.getData())) {
				CoreManager.notifyClients(IChannelInfoClient.class, "haveApplyGuildPermission",
						true, result.getMessage());
			} else {
				CoreManager.notifyClients(IChannelInfoClient.class, "haveApplyGuildPermission",
						false, result.getMessage());
			}
		} else {
			apiCore.notifyCoreEvent(IChannelInfoClient.class, "haveApplyGuildPermission", false,
					result != null ? result.getMessage() : null);
		}
	}
}

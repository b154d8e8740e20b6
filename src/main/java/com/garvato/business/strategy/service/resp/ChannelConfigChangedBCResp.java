/*
 * Handles a channel-config-change broadcast by logging the payload and dispatching it to
 * IBroadCastClient listeners, by the method name getChannelConfigChanged, through the core
 * dispatcher.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.business.piazza.bean.ChannelConfigChanged;
import com.garvato.business.strategy.YypResponse;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;

/**
 * 频道配置变更广播
 */
public class ChannelConfigChangedBCResp extends YypResponse<ChannelConfigChanged> {

	@Override
	public void onResponse() {
		// The base onResponse is not called here, and a failed or empty response is dropped
		// without any log.
		if (isSuccess() && getData() != null) {
			MLog.info("ChannelConfigChangedBCResp", "get data: %s", getData());
			CoreManager.getCore(ICoreDispatcher.class).dispatch(IBroadCastClient.class, "getChannelConfigChanged", getData());
		}
	}
}

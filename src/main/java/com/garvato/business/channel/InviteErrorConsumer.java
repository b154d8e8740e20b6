/*
 * Handles a failed mic invite. It logs the throwable as an error, then shows a short toast, on the
 * core's getContext2 context, asking the user to try again later.
 */
package com.garvato.business.channel;

import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class InviteErrorConsumer  implements Consumer<Throwable> {
	final ChannelMicCoreImpl micCore;

	InviteErrorConsumer(ChannelMicCoreImpl micCore) {
		this.micCore = micCore;
	}

	@Override
	public void accept(Throwable it) throws Exception {
		MLog.error("ChannelMicCoreImpl", "accept", it, new Object[0]);
		Toast.makeText(this.micCore.getContext2(), "邀请连麦失败，请稍后重试..", Toast.LENGTH_SHORT).show();
	}
}

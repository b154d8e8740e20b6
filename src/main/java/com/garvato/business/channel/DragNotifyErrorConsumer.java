/*
 * Error handler for the drag notice flow: it logs one fixed info line and drops the throwable
 * without further action.
 */
package com.garvato.business.channel;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class DragNotifyErrorConsumer implements Consumer<Throwable> {
	final ChannelMicCoreImpl micCore;

	DragNotifyErrorConsumer(ChannelMicCoreImpl micCore) {
		this.micCore = micCore;
	}


	@Override
	public void accept(Throwable it) throws Exception {
		MLog.info("notifyDragAtMic",  "notifyDragAtMic error...");
	}
}

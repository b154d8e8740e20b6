/*
 * When run, fetches the drag-invite disposable stored for this uid from the core's map and hands
 * it to the core's disposeSubscription.
 */
package com.garvato.business.channel;

import io.reactivex.functions.Action;

class DisposeAction  implements Action {
	final ChannelMicCoreImpl micCore;
	final long uid;

	DisposeAction(ChannelMicCoreImpl micCore, long uid) {
		this.micCore = micCore;
		this.uid = uid;
	}


	@Override
	public void run() throws Exception {
		this.micCore.disposeSubscription(this.micCore.dragInviteDisposables.get(this.uid));
	}
}

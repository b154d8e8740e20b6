/*
 * Logs a warning with the throwable when the chain that sets the add-buddy verification option
 * fails; nothing is retried or rethrown.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class AddBuddyVerifyErrorConsumer implements Consumer<Throwable> {
	final ImFriendCoreImpl owner;

	AddBuddyVerifyErrorConsumer(ImFriendCoreImpl imfriendcoreimpl) {
		owner = imfriendcoreimpl;
	}

	@Override
	public void accept(Throwable throwable) throws Exception {
		MLog.warn("ImFriendCoreImpl", "setAddBuddyNeedVerify failed.",
				throwable);
	}
}

/*
 * Logs a failed remark update at error level with the throwable and an empty argument array; the
 * failure is not passed on or retried.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class RemarksUpdateErrorConsumer implements Consumer<Throwable> {
	final ImFriendCoreImpl owner;

	RemarksUpdateErrorConsumer(ImFriendCoreImpl imfriendcoreimpl) {
		owner = imfriendcoreimpl;
	}

	@Override
	public void accept(Throwable throwable) throws Exception {
		MLog.error("ImFriendCoreImpl", "updateRemarksOfUser failed.",
				throwable, new Object[0]);
	}
}

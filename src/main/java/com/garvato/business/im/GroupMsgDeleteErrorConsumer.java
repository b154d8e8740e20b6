/*
 * Logs a failed group-message deletion as a warning with its throwable; the error stops here and
 * nothing is retried.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class GroupMsgDeleteErrorConsumer implements Consumer<Throwable> {
	final ImGroupMsgCoreImpl owner;

	GroupMsgDeleteErrorConsumer(ImGroupMsgCoreImpl imgroupmsgcoreimpl) {
		owner = imgroupmsgcoreimpl;
	}

	@Override
	public void accept(Throwable throwable) throws Exception {
		MLog.warn("ImGroupMsgCoreImpl", "deleteGroupMsg onError ",
				throwable);
	}
}

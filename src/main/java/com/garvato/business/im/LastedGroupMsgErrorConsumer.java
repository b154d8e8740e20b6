/*
 * Error handler for the query that GroupMsgDeleteConsumer starts after a deletion; it logs the
 * throwable as a warning and does nothing more.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class LastedGroupMsgErrorConsumer implements Consumer<Throwable> {
	final GroupMsgDeleteConsumer owner;

	LastedGroupMsgErrorConsumer(
			GroupMsgDeleteConsumer groupmsgdeleteconsumer) {
		owner = groupmsgdeleteconsumer;
	}

	@Override
	public void accept(Throwable throwable) throws Exception {
		MLog.warn("ImGroupMsgCoreImpl",
				"queryLastedNotDeleteGroupMsg onError ", throwable);
	}
}

/*
 * Logs a failed user lookup for a system-message task at error level with its throwable; nothing
 * is retried.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class UserFetchErrorConsumer implements Consumer<Throwable> {
	final ImMyMessageCoreImpl.SysMsgTask outer;

	UserFetchErrorConsumer(ImMyMessageCoreImpl.SysMsgTask outerTask) {
		outer = outerTask;
	}

	@Override
	public void accept(Throwable throwable) throws Exception {
		MLog.error("ImMyMessageCoreImpl", "get user error..",
				throwable, new Object[0]);
	}
}

/*
 * Consumes an Integer result without reading it. It marks the system message PASSED in memory and
 * notifies IMineMessageClient listeners through onUpdateSysMessageStatus with 0, the message id
 * and the new status.
 */
package com.garvato.business.im;

import io.reactivex.functions.Consumer;

class SysMsgPassedConsumer implements Consumer<Integer> {
	final ImMyMessageCoreImpl.SysMsgTask outer;
	final SysMessageInfo sysMessage;

	SysMsgPassedConsumer(ImMyMessageCoreImpl.SysMsgTask outerTask, SysMessageInfo sysmessageinfo) {
		outer = outerTask;
		sysMessage = sysmessageinfo;
	}

	@Override
	public void accept(Integer integer) throws Exception {
		sysMessage.status = SysMessageInfo.SysMsgStatus.PASSED;
		outer.myMessageCore
				.notifyCoreEvent(com.garvato.business.im.IMineMessageClient.class,
						"onUpdateSysMessageStatus",
						new Object[] { Integer.valueOf(0),Long.valueOf(sysMessage.id), SysMessageInfo.SysMsgStatus.PASSED });
	}
}

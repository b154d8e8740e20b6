/*
 * Passes a task's finish back to FullAnimatorQueue by posting NEXT_MSG to its main-looper handler,
 * which starts the next task.
 */
package com.garvato.business.prop;

import com.yy.mobile.util.log.MLog;

class QueueFinishCallback implements FullAnimatorTask.FinishCallback {
	final FullAnimatorQueue owner;
	final FullAnimatorTask task;

	QueueFinishCallback(FullAnimatorQueue owner, FullAnimatorTask task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public void onFinish() {
		MLog.debug("FullAnimatorQueue",
				"doFinish[]," + "task :" + task.getClass().getSimpleName());
		// Set before posting, so an addTask call during the gap only enqueues and does not post a
		// second NEXT_MSG.
		owner.busy.set(true);
		owner.handler.sendEmptyMessage(FullAnimatorQueue.NEXT_MSG);
	}
}

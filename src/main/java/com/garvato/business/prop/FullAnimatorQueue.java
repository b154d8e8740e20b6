/*
 * Plays full-screen animation tasks one at a time, highest priority first. addTask enqueues a task
 * and, when nothing is running, posts NEXT_MSG. startNext then runs on the main looper, polls the
 * next task and starts it, and each task's finish posts NEXT_MSG again through
 * QueueFinishCallback. busy covers the gap between posting and startNext. A task running past its
 * maxOvertime is treated as stalled, and the queue is reset.
 */
package com.garvato.business.prop;

import android.os.Handler;
import android.os.Looper;

import com.yy.mobile.util.log.MLog;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class FullAnimatorQueue {
	static final int NEXT_MSG = 100;
	private boolean running;
	private long lastStartTime;
	AtomicBoolean busy = new AtomicBoolean(false);
	/**
	 * Stall limit for the running task, copied from that task when it starts.
	 */
	private long maxOvertime = 10 * 1000;
	Handler handler = new FullAnimatorHandler(this, Looper.getMainLooper());
	private PriorityBlockingQueue<FullAnimatorTask> queue = new PriorityBlockingQueue<>(
			10, new PriorityComparator(this));

	final void startNext() {
		lastStartTime = System.currentTimeMillis();
		MLog.info("FullAnimatorQueue", "task size=>" + queue.size());
		if (queue.size() > 0) {
			FullAnimatorTask task = queue.poll();
			maxOvertime = task.maxOvertime();
			running = true;
			task.start();
		} else {
			running = false;
		}
		// Cleared only after the task has started, so addTask calls made in the meantime just
		// enqueue.
		busy.set(false);
	}

	public void addTask(FullAnimatorTask task) {
		MLog.debug(
				"FullAnimatorQueue",
				"addTask[],task = " + task.getClass().getSimpleName()
						+ ",thread = " + Thread.currentThread().getName());
		task.enqueue(new QueueFinishCallback(this, task));
		if (!busy.get()) {
			// Example: a task started 12 s ago under the default 10 s limit never finished, so the
			// pending tasks are dropped and this task is started anew.
			if (System.currentTimeMillis() - lastStartTime >= maxOvertime) {
				MLog.info(
						"FullAnimatorQueue",
						"It’s been "
								+ (maxOvertime / 1000)
								+ "s since the last full anim mission,reset the isStart to false,task = "
								+ task.getClass().getSimpleName());
				queue.clear();
				running = false;
			}
			queue.add(task);
			if (!running) {
				busy.set(true);
				handler.sendEmptyMessage(NEXT_MSG);
				MLog.debug("FullAnimatorQueue",
						"mHandeler.sendEmptyMessage(NEXT_MSG);"
								+ task.getClass().getSimpleName());
			}
		} else {
			MLog.debug("FullAnimatorQueue",
					"mHandeler is busy,add to queue,task = "
							+ task.getClass().getSimpleName());
			queue.add(task);
		}
	}

	public void clearTasks() {
		queue.clear();
		handler.sendEmptyMessage(0);
	}
}

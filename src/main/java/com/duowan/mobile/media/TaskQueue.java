/*
 * Runs native tasks on two Java threads. putToQueue posts a task with a delay to a HandlerThread's
 * Handler, and putToExecutor hands it to a one-thread executor, so each path runs tasks one at a
 * time. Either way a RunningTask calls native RunTask unless cancelTask has added its id.
 * startQueue must run first, since it creates everything the other methods use.
 */
package com.duowan.mobile.media;

import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.mobile.utils.YYSdkLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Java版预研队列
 *
 */
public class TaskQueue {

	private HandlerThread mThread = null;
	private Handler mHandler = null;
	private ExecutorService mExecutor = null;// 负责真正执行任务的线程池
	private List<Long> mCancelList = null;

	public TaskQueue() {
		YYSdkLogger.debug(this, "TaskQueue Inited");
	}

	/** 启动预研队列 */
	public void startQueue() {
		mThread = new HandlerThread("YY_yylivesdk_TaskQueue_Thread");
		mThread.start();
		mHandler = new Handler(mThread.getLooper());
		mExecutor = Executors.newFixedThreadPool(1, new ThreadFactory() {
			public Thread newThread(Runnable r) {
				return new Thread(r, "YY_yylivesdk_TaskQueue_Executors");
			}
		});
		mCancelList = new ArrayList<Long>();
		YYSdkLogger.info(this, "create a Thread name:YY_yylivesdk_TaskQueue_Thread");
	}

	/**
	 * 释放预研队列
	 *
	 * <p>注意，这是阻塞版本，一般应该在线程中调用。</p>
	 */
	public void release() {
		if (mThread != null) {
			YYSdkLogger.debug(this, "java-TaskQueue thread quit!!!!!");
			mThread.quit();
			mThread = null;
		}

		mHandler = null;

		// shutdown后不允许再添加任务到线程池
		if (mExecutor != null) {
			mExecutor.shutdown();
		}

		// 等待所有线程执行完毕
		do {
		} while (mExecutor != null && !mExecutor.isTerminated());
		YYSdkLogger.info(this, "TaskQueue released");
	}

	/**
	 * 将一个任务放入执行线程池
	 *
	 * @param id        任务序号
	 * @param callback  任务运行时所需的参数1
	 * @param context   任务运行时所需的参数2
	 * @param priority  任务优先级
	 */
	public void putToExecutor(long id, int callback, int context, int priority) {
		// Throws NullPointerException before startQueue has run, and RejectedExecutionException
		// once release has shut the executor down.
		mExecutor.execute(new RunningTask(id, callback, context, priority));
	}

	/**
	 * 将一个任务放入预研队列
	 *
	 * @param id        任务序号
	 * @param callback  任务运行时所需的参数1
	 * @param context   任务运行时所需的参数2
	 * @param priority  任务优先级
	 * @param delay     延时时长，单位是毫秒
	 */
	public void putToQueue(long id, int callback, int context, int priority, int delay) {
		// After release mHandler is null, so tasks put here are dropped; tasks still pending on
		// the handler are discarded when the thread quits.
		if (mHandler != null) {
			mHandler.postDelayed(new RunningTask(id, callback, context, priority), delay);
		}
	}

	/**
	 * 取消一个任务
	 *
	 * @param id 任务id
	 */
	public void cancelTask(long id) {
		YYSdkLogger.logDebug(this, "Cancel task %d", id);
		synchronized (mCancelList) {
			// Ids are stored without checking for a pending task, so adding one id twice skips two
			// runs with that id.
			mCancelList.add(id);
		}
	}

	/** 底层执行待处理Task的函数 */
	private native void RunTask(long id, int callback, int context, int priority);

	/**
	 * 用于执行任务的Runnable
	 *
	 */
	private class RunningTask implements Runnable {
		private long id;
		private int callback;
		private int context;
		private int priority;

		public RunningTask(long id, int callback, int context, int priority) {
			this.id = id;
			this.callback = callback;
			this.context = context;
			this.priority = priority;
		}

		public void run() {
			boolean canceled;
			synchronized (mCancelList) {
				// Removing the entry both tests for cancellation and consumes it, so one
				// cancelTask call skips only the next run of that id.
				canceled = mCancelList.remove((Long) id);
			}
			if (!canceled) {
				try {
					RunTask(id, callback, context, priority);
				} catch (UnsatisfiedLinkError e) {
					String crash = e.getMessage() == null ? "null" : e.getMessage();
					YYSdkLogger.error(this, "[call] TaskQueue.RunTask Crash:" + crash);
				}
			} else {
				YYSdkLogger.logDebug(this, "--->>>TaskQueue: Task %d has been canceled", id);
			}
		}
	}
}

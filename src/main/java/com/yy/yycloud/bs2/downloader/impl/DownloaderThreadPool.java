/*
 * Runs DownloadTasks on a five-thread ThreadPoolExecutor and keeps submitted tasks in a weak set
 * so cancelAll can interrupt their threads. run must be called once before addTask, which returns
 * false until then. The pause, resume, stop and cancel methods act on the thread that
 * DownloadTask.run records, so they reach a task only after it has started. stopTask also removes
 * a task still waiting in the queue.
 */
package com.yy.yycloud.bs2.downloader.impl;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// 主要用来处理线程池事务
public class DownloaderThreadPool {
	private final static int core_pool_size = 5;
	private final static int max_pool_size = 5;
	private final static int keep_alive_time = 1;
	private final static TimeUnit keep_alive_time_unit = TimeUnit.SECONDS;	
	private final BlockingQueue<Runnable> mDownloadWorkQueue = new LinkedBlockingQueue<Runnable>();
	/**
	 * Weak keys let finished tasks be garbage collected without being removed explicitly.
	 */
	private final Set<DownloadTask> mTasks = Collections.newSetFromMap(new WeakHashMap<DownloadTask, Boolean>());
	private ExecutorService m_executor_server;

	public boolean addTask(DownloadTask task)
	{
		if(m_executor_server==null) return false;		
		synchronized(this)
		{
			mTasks.add(task);
		}
		m_executor_server.execute(task);
		return true;
	}
	
	@SuppressWarnings("deprecation")
	public boolean cancelAll()
	{
		synchronized(this)
		{
			DownloadTask []tasks=mTasks.toArray(new DownloadTask[0]);
			mTasks.clear();
			// Clearing the queue drops tasks that have not started; running tasks are only
			// interrupted.
			mDownloadWorkQueue.clear();

			for(DownloadTask task:tasks)
			{
				Thread thread=task.getThread();
				if(thread!=null)
				{
					thread.interrupt();
				}
			}
		}
		return true;
	}

	@SuppressWarnings("deprecation")
	public boolean pauseTask(DownloadTask task)
	{
		synchronized(this)
		{
			Thread thread=task.getThread();
			if(thread!=null)
			{
				// The suspended thread stays frozen until resumeTask calls resume on the same
				// thread.
				thread.suspend();
			}
		}
		return true;
	}

	@SuppressWarnings("deprecation")
	public boolean resumeTask(DownloadTask task)
	{
		synchronized(this)
		{
			Thread thread=task.getThread();
			if(thread!=null)
			{
				thread.resume();
			}
		}
		return true;
	}

	// 线程池只创建一次
	public boolean run()
	{
		if(m_executor_server!=null) return true;

		// With core and maximum size both 5 and an unbounded queue, at most five downloads run at
		// once and the rest wait. The one-second keep-alive does not apply to core threads.
		m_executor_server = new ThreadPoolExecutor (
				core_pool_size,
				max_pool_size,
				keep_alive_time,
				keep_alive_time_unit,				
				mDownloadWorkQueue				
			);
		return true;


	}
	
	@SuppressWarnings("deprecation")
	public boolean stopTask(DownloadTask task)
	{
		synchronized(this)
		{
			Thread thread=task.getThread();
			if(thread!=null)
			{
				thread.interrupt();
			}
			// The removal succeeds only for a task still waiting in the queue; a running task is
			// only interrupted.
			mDownloadWorkQueue.remove(task);
		}
		return true;
	}	
}

/*
 * Coordinates downloader tasks by forwarding each DownloaderImpl's task to a DownloaderThreadPool
 * for start, pause, resume and stop. State reports posted through handleState are delivered on the
 * main thread, where the downloader's own handleState or handleProcess callback runs. A set of
 * download-file keys stops the same file from being started twice. startTask fills the set, and it
 * is cleared when a failed, complete or unknown-state message is handled.
 */
package com.yy.yycloud.bs2.downloader.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yy.yycloud.bs2.BS2Consts;

import java.util.HashSet;
import java.util.Set;

public class TaskCenter {
    /**
     * Holds the getDownloadFile keys of tasks that have been started and have not yet been
     * reported as ended.
     */
    private final Set<String> mSetTask = new HashSet<>();


    /**
     * Bound to the main looper, so every callback to a DownloaderImpl runs on the main thread
     * whichever thread called handleState.
     */
    private Handler mHandler;
    /**
     * These codes double as Message.what values, so each must stay distinct for the switch to pick
     * the right branch; TASK_COMPLETE has no case of its own and falls into default.
     */
    static final int DOWNLOAD_FAILED = -1;
    static final int UNKNOW = 0xff;
    static final int DOWNLOAD_STARTED = 1;
    static final int DOWNLOAD_COMPLETE = 2;
    static final int DOWNLOAD_PROCESS = 3;
    static final int TASK_COMPLETE = 4;
    private DownloaderThreadPool m_threadPool = new DownloaderThreadPool();


    /**
     * Created when the class loads, and constructing it also starts the thread pool.
     */
    private static TaskCenter ourInstance = new TaskCenter();

    public static TaskCenter getInstance() {
        return ourInstance;
    }

    public TaskCenter() {
        m_threadPool.run();
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // msg.obj is the DownloaderImpl passed to handleState, and errorCode is read when
                // the message is handled rather than when it was posted.
                DownloaderImpl downloader = (DownloaderImpl) msg.obj;
                int errorCode = downloader.getErrorCode();
                switch (msg.what) {
                    case DOWNLOAD_FAILED: {

                        mSetTask.remove(downloader.getDownloadFile());
                        downloader.handleState(TaskCenter.DOWNLOAD_FAILED, errorCode);
                        break;
                    }
                    case DOWNLOAD_COMPLETE: {

                        mSetTask.remove(downloader.getDownloadFile());
                        downloader.handleState(TaskCenter.DOWNLOAD_COMPLETE, errorCode);
                        break;
                    }
                    case DOWNLOAD_STARTED: {
                        downloader.handleState(TaskCenter.DOWNLOAD_STARTED, errorCode);
                        break;
                    }
                    case DOWNLOAD_PROCESS: {
                        // Progress leaves the key in the set because the task is still running.
                        downloader.handleProcess(downloader.getPercent(), downloader.getTotal(), downloader.getProgress());
                        break;
                    }
                    default: {
                        // any other state is reported as unknown and ends the task
                        mSetTask.remove(downloader.getDownloadFile());
                        downloader.handleState(TaskCenter.UNKNOW, errorCode);
                        break;
                    }
                }
            }
        };
    }

    /**
     * Only posts a message, so it can be called from any thread; for example,
     * handleState(DOWNLOAD_COMPLETE, d) later removes d's file key and calls d.handleState(2,
     * code) on the main thread.
     */
    public void handleState(int state, DownloaderImpl downloader) {
        mHandler.obtainMessage(state, downloader).sendToTarget();
    }



    public int pauseTask(DownloaderImpl downloader) {
        if (!m_threadPool.pauseTask(downloader.getDownloadTask())) return BS2Consts.RES.error;
        return BS2Consts.RES.success;
    }

    public int resumeTask(DownloaderImpl downloader) {
        // Resume wakes the thread that pauseTask suspended; the task is not queued a second time.
        if (!m_threadPool.resumeTask(downloader.getDownloadTask())) return BS2Consts.RES.error;
        return BS2Consts.RES.success;
    }

    /**
     * A second start for the same file returns success without queuing more work; the key is
     * recorded before the pool is asked to add the task.
     */
    public int startTask(DownloaderImpl downloader) {
        String key = downloader.getDownloadFile();
        if (mSetTask.contains(key)) return BS2Consts.RES.success;
        mSetTask.add(key);
        if (!m_threadPool.addTask(downloader.getDownloadTask())) return BS2Consts.RES.error;
        return BS2Consts.RES.success;
    }

    public int stopTask(DownloaderImpl downloader) {

        if (!m_threadPool.stopTask(downloader.getDownloadTask())) return BS2Consts.RES.error;
        return BS2Consts.RES.success;
    }
}

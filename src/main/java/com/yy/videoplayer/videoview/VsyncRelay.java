/*
 * Relays display vsync timestamps from a Choreographer on a dedicated looper thread to registered
 * VsyncNotifier listeners. getInstance creates and starts one shared relay, and start waits up to
 * 500 ms for run to build the handler, Choreographer and listener list. Register and unregister
 * calls become handler messages, so the list is only changed on the relay thread, the same thread
 * that walks it in doFrame. exit or quit posts a quit message and waits for the loop to end.
 */
package com.yy.videoplayer.videoview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Choreographer;

import com.yy.videoplayer.utils.YMFLog;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class VsyncRelay implements Runnable, Choreographer.FrameCallback{

    public static final String TAG = "VsyncRelay";
    public interface VsyncNotifier {
        void onVsyncArrived(long vsyncStamp);
    }

    private static final int MSG_QUIT = 0;
    private static final int MSG_REGISTER_CALLBACK = 1;
    private static final int MSG_UNREGISTER_CALLBACK = 2;

    /**
     * Holds the relay weakly so queued messages do not keep it alive; quit still works without the
     * relay because it only needs the current looper.
     */
    private static class VsyncHandler extends Handler {
        private WeakReference<VsyncRelay> mWeakRelay;

        public VsyncHandler(VsyncRelay vsyncRelay) {
            mWeakRelay = new WeakReference<>(vsyncRelay);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_QUIT: {
                    // This runs on the relay thread, so myLooper is the one prepared in run;
                    // quitting it makes Looper.loop return so run reaches its cleanup.
                    Looper looper = Looper.myLooper();
                    if (looper != null) {
                        looper.quit();
                        removeCallbacksAndMessages(null);
                    }
                    break;
                }
                default: {
                    VsyncRelay vsyncRelay = mWeakRelay.get();
                    if (vsyncRelay == null) {
                        YMFLog.warn(TAG, "VsyncHandler.handleMessage: vsyncRelay is null");
                        break;
                    }
                    switch (msg.what) {
                        case MSG_REGISTER_CALLBACK: {
                            vsyncRelay.handleRegisterVsyncNotifier((VsyncNotifier) msg.obj);
                            break;
                        }
                        case MSG_UNREGISTER_CALLBACK: {
                            vsyncRelay.handleUnRegisterVsyncNotifier((VsyncNotifier) msg.obj);
                            break;
                        }
                    }
                    break;
                }
            }
        }

    }

    private Thread mThread;

    private Choreographer mChoreographer;

    /**
     * Set only after run has built the handler, Choreographer and list, and cleared when the loop
     * ends; public calls check it before using mVsyncHandler.
     */
    private AtomicBoolean mReady = new AtomicBoolean(false);
    private final Object mStartLock = new Object();
    private final Object mQuitLock = new Object();

    private VsyncHandler mVsyncHandler;

    private List<VsyncNotifier> mVsyncNotifierList;

    /**
     * Read and written only on the relay thread; it decides whether doFrame re-posts itself.
     */
    private boolean mIsCatchingVsync = false;

    private static VsyncRelay sVsyncRelay;
    static int sInstances = 0;

    /**
     * After exit clears sVsyncRelay, the next call builds a fresh relay and thread.
     */
    public static synchronized VsyncRelay getInstance() {
        if (sVsyncRelay == null) {
            sVsyncRelay = new VsyncRelay();
            sVsyncRelay.start();
        }
        return sVsyncRelay;
    }


    public static synchronized void exit() {
        if  (sVsyncRelay != null) {
            sVsyncRelay.quit();
        }
        sVsyncRelay = null;
    }

    /**
     * Removing before adding keeps each notifier in the list at most once and moves a
     * re-registered one to the end of the call order.
     */
    private void handleRegisterVsyncNotifier(VsyncNotifier notifier) {
        mVsyncNotifierList.remove(notifier);
        mVsyncNotifierList.add(notifier);
        startCatchVsync();
    }

    /**
     * Frame callbacks stop only when the last notifier has left.
     */
    private void handleUnRegisterVsyncNotifier(VsyncNotifier notifier) {
        mVsyncNotifierList.remove(notifier);
        if (mVsyncNotifierList.isEmpty()) {
            stopCatchVsync();
        }
    }

    private void startCatchVsync() {
        if (!mIsCatchingVsync) {
            mIsCatchingVsync = true;
            mChoreographer.postFrameCallback(this);
        }
    }

    private void stopCatchVsync() {
        if (mIsCatchingVsync) {
            mIsCatchingVsync = false;
            mChoreographer.removeFrameCallback(this);
        }
    }

    /**
     * Runs on the relay thread once per post. Each notifier gets the frame time in nanoseconds,
     * and a throwing notifier is only logged, so the rest still run and the callback is re-posted.
     * Since register and unregister only post messages, a notifier calling them here cannot change
     * the list mid-iteration.
     */
    @Override
    public void doFrame(long l) {
        if (mVsyncNotifierList != null) {
            Iterator<VsyncNotifier> iter = mVsyncNotifierList.iterator();
            while (iter.hasNext()) {
                VsyncNotifier notifier = iter.next();
                try {
                    notifier.onVsyncArrived(l);
                } catch (Throwable th) {
                    YMFLog.error(TAG, "VsyncNotifier.OnVsyncArrived "+th.getMessage());
                }
            }
        }
        if (mIsCatchingVsync) {
            mChoreographer.postFrameCallback(this);
        }
    }

    /**
     * The message is sent while holding mQuitLock, so the notify in run's finally block cannot
     * fire before this thread waits. The wait is capped at 500 ms, and nothing happens if the
     * relay is not ready.
     */
    public void quit() {
        if (mReady.get()) {
            synchronized (mQuitLock) {
                try {
                    mVsyncHandler.sendMessage(mVsyncHandler.obtainMessage(MSG_QUIT));
                    mQuitLock.wait(500);
                    YMFLog.info(TAG, "VsyncRelay Quit");
                } catch (Throwable th) {
                    YMFLog.error(TAG, "VsyncRelay Quit throwable "+th.getMessage());
                }
            }
            mThread = null;
        }
    }

    public void registerVsyncNotifier(VsyncNotifier notifier) {
        if (mReady.get()) {
            YMFLog.info(this, "[Decoder]registerVsyncNotifier.....");
            mVsyncHandler.sendMessage(mVsyncHandler.obtainMessage(MSG_REGISTER_CALLBACK, notifier));
        } else {
            YMFLog.info(this, "[Decoder]registerVsyncNotifier..... not ready");
        }
    }

    /**
     * Choreographer.getInstance needs the prepared looper and binds frame callbacks to this
     * thread. Once Looper.loop returns, callbacks are stopped and the list dropped. The finally
     * block wakes quit even when setup throws.
     */
    @Override
    public void run() {
        sInstances ++;
        YMFLog.info(TAG, "VsyncRelayThread START, instances "+sInstances);
        try {
            Looper.prepare();
            mVsyncHandler = new VsyncHandler(this);
            mChoreographer = Choreographer.getInstance();
            mVsyncNotifierList = new LinkedList<VsyncNotifier>();
            mReady.set(true);
            synchronized (mStartLock) {
                mStartLock.notifyAll();
            }
            Looper.loop();
            mReady.set(false);
            stopCatchVsync();
            mVsyncNotifierList.clear();
            mVsyncNotifierList = null;
        } catch (Throwable th) {
            YMFLog.error(TAG, "VsyncRelayThread "+th.getMessage());
            th.printStackTrace();
        } finally {
            synchronized (mQuitLock) {
                mQuitLock.notifyAll();
            }
        }
        YMFLog.info(TAG, "VsyncRelayThread END");
        sInstances --;
    }

    /**
     * Holding mStartLock while starting the thread keeps run's notifyAll from firing before wait
     * begins. After the 500 ms cap, calls made before mReady is set are logged and dropped.
     */
    public void start() {
        YMFLog.info(TAG, "VsyncRelay Start");
        mThread = new Thread(this);
        mThread.setName("YY_yylivesdk_VsyncRelay_Thread");
        synchronized (mStartLock) {
            try {
                mThread.start();
                mStartLock.wait(500);
            } catch (Throwable e) {
                YMFLog.error(TAG, e.getMessage());
            }
        }
    }

    public void unRegisterVsyncNotifier(VsyncNotifier notifier) {
        if (mReady.get()) {
            YMFLog.info(this, "[Decoder]unRegisterVsyncNotifier.....");
            mVsyncHandler.sendMessage(mVsyncHandler.obtainMessage(MSG_UNREGISTER_CALLBACK, notifier));
        } else {
            YMFLog.info(this, "[Decoder]unRegisterVsyncNotifier..... not ready");
        }
    }
}

/*
 * Bridges an app-facing media service API onto a native channel session. After init loads the
 * native libraries and starts one looper thread, most calls are wrapped as Runnables and posted to
 * that thread in FIFO order, while getters and a group of setters call the session directly under
 * the instance monitor. The session is created by an init task on that thread and cleared by a
 * deinit task, so most paths check it for null before use. Signalling, login and render events
 * from other components are forwarded into the session, and results go back out as Messages to
 * each registered Handler. Join state lives in static uid/sid/subSid fields plus two instance
 * flags, while a self-rescheduling task polls Wi-Fi signal strength and speech-message recording
 * and playback keep their own locks.
 */
package com.norletix.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.duowan.mobile.Constant;
import com.duowan.mobile.YYApp;
import com.duowan.mobile.YYMediaJni;
import com.duowan.mobile.media.SpeechMsgPlayer;
import com.duowan.mobile.media.SpeechMsgRecorder;
import com.duowan.mobile.mediaproxy.ChannelSession;
import com.duowan.mobile.mediaproxy.MediaInterface;
import com.duowan.mobile.mediaproxy.MediaInvoke;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.MediaService;
import com.yy.mobile.YYHandler;
import com.yy.mobile.YYHandlerMgr;
import com.yy.videoplayer.decoder.GLVersionUtils;
import com.yy.videoplayer.decoder.HardDecoderPool;
import com.yy.videoplayer.decoder.ISetThreadToPool;
import com.yy.videoplayer.decoder.VideoConstant;
import com.yy.videoplayer.decoder.ViewLiveStatManager;
import com.yy.videoplayer.render.VideoRenderNotify;
import com.yy.videoplayer.render.YYSoftDecRender;
import com.yy.videoplayer.videoview.YSpVideoView;
import com.yy.videoplayer.videoview.YVideoViewExt;
import com.bratevik.base.ProtoThreadPool;
import com.bratevik.login.LoginData;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.LoginEvent;
import com.bratevik.outlet.SDKParam;
import com.bratevik.outlet.SessEvent;
import com.bratevik.outlet.SessQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Implements MediaService for app callers and ISetThreadToPool so that ViewLiveStatManager can
 * hand tasks to ProtoThreadPool through runOnGarvaToThread; init registers this instance for the
 * latter right after the native libraries load.
 */
public class MediaVideoImp implements MediaService, ISetThreadToPool {
    /**
     * Receivers for sendMessage, guarded by the instance monitor; addMsgHandler filters nulls and
     * duplicates, so the list holds each handler at most once.
     */
    private ArrayList<Handler> mMsgHandlers = null;
    private IProtoMgr mProtoMgr = null;
    private MediaInterface mMediaInterface = null;
    private ChannelSession mChannelSession = null;
    private IChannelSessionCallback mChannelSessionCallback = null;
    /**
     * The three ids are static, so they are shared by all instances and readable through getTopSid
     * and getSubSid without one; the join overloads, joinLocalMedia, init and deInit write them,
     * while leave, joinMedia and onJoinChannelRes read them.
     */
    private static long mUid;
    private static long mSid;
    private static long mSubSid;
    /**
     * Created once by initWorkThread and quit by deinitWorkThread; its single looper backs both
     * mThreadHandler and mHandler, so all posted tasks and YYHandler messages run on one thread in
     * order.
     */
    private HandlerThread mWorkThread = null;
    /**
     * Target of submitTask and the delay-task helpers; while it is null, posted work is logged and
     * dropped instead of queued.
     */
    private Handler mThreadHandler = null;
    /**
     * Set true by the last task that deinitWorkThread posts, so waitForThreadTerminate can tell
     * that the tasks queued ahead of it have run; deInit resets it to false for the next init.
     */
    private boolean mTerminateFlag = false;
    /**
     * Static guard for init: true only after each library group loaded, and many entry points
     * return early while it is false.
     */
    private static boolean mIsLoadLib;
    private int mLoudspeakerStatus = -1;
    private boolean mLoudspeakerStatusChange = false;

    public void notifyPlayStatus(long eventID, long failedType, int errCode) {
    }

    private SpeechMsgRecorder mSpeechMsgRecorder = null;
    private SpeechMsgPlayer mSpeechMsgPlayer = null;
    /**
     * Recording limit in milliseconds, 60 * 1000 = 60000; setRecordSpeechMsgParameter overrides it
     * and stopRecordSpeechMsg restores this value.
     */
    private int mRecordSpeechMsgMaxTime = 60 * 1000;
    /**
     * Codec index for the next recording; setRecordSpeechMsgParameter accepts only 0 to 4 and each
     * stop resets it to 0.
     */
    private int mRecordSpeechMsgCodecType = 0;
    private PhoneStateListener mPhoneStateListener = null;
    /**
     * Wi-Fi polling periods in milliseconds, 20000 while in background and 5000 in foreground;
     * updateByAppGround copies one into mUpdateWifiInterval, which mUpdateWifiInfoTask reads each
     * time it reschedules itself.
     */
    private final int mBackgroudUpdateWifiInterval = 20 * 1000;
    private final int mForegroudUpdateWifiInterval = 5 * 1000;
    /**
     * Starts at the foreground period, so the first poll after init comes 5000 ms after it is
     * posted.
     */
    private int mUpdateWifiInterval = mForegroudUpdateWifiInterval;
    /**
     * Collects load and login outcomes (library load codes, whether a load was attempted, whether
     * prepare ran, AP login result) for crash statistics.
     */
    private CrashStatics.StatWrapper mStatWrap = null;

    private BroadcastReceiver mHeadsetPlugReceiver = null;

    /**
     * Only wires collaborators; no thread, library or session exists until init runs, so calls
     * made before init find mThreadHandler null and their tasks are dropped.
     */
    public MediaVideoImp(IProtoMgr protoMgr) {
        mProtoMgr = protoMgr;
        mMsgHandlers = new ArrayList<Handler>();
        // Default session callback, attached to the session by initMediaInterfaceRun when the
        // session is created; setChannelSessionCallback can replace it later.
        mChannelSessionCallback = new ChannelSessionCallbackImp(this);
        mStatWrap = new CrashStatics.StatWrapper(this);
    }

    /**
     * Runs on the work thread: builds the MediaInterface with the context and log path that init
     * stored, then obtains the ChannelSession bound to mThreadHandler and the proto manager's
     * local port.
     */
    private class initMediaInterfaceRun implements Runnable {
        @Override
        public void run() {
            synchronized (this) {
                YYSdkLogger.info(this, "[call] MediaInterface to initialize");

                mMediaInterface = new MediaInterface();
                // Needs mContext and mLogFilePath, both of which init sets before it posts this
                // task.
                mMediaInterface.initialize(mContext, mLogFilePath);

                if ((mMediaInterface != null) && (mProtoMgr != null)) {
                    // Handing over mThreadHandler lets the session schedule its own work on the
                    // same looper thread as the posted tasks, so session callbacks and
                    // MediaVideoImp tasks do not run concurrently.
                    mChannelSession = mMediaInterface.getChannelSession(mThreadHandler, mProtoMgr.getLocalPort());
                    mChannelSession.setChannelSessionCallback(mChannelSessionCallback);
                } else {
                    YYSdkLogger.info(this, "[call] MediaInterface to initialize failed.");
                }
            }
        }
    }

    private void initMediaInterface() {
        // Posted rather than run inline, so the session appears only once the work thread reaches
        // this task; direct synchronized calls made earlier see a null session and return their
        // fallback values.
        submitTask(new initMediaInterfaceRun());
    }

    private void deinitMediaInterface() {
        // Posted, so uninitialize runs after all tasks already queued; deInit then queues the
        // terminate task behind it, so seeing the terminate flag means this teardown has finished.
        submitTask(new Runnable() {
            @Override
            public void run() {
                // Holding the outer instance monitor makes synchronized direct callers wait while
                // the session is uninitialized and cleared; afterwards they see null.
                synchronized (MediaVideoImp.this) {
                    YYSdkLogger.info(this, "[call] MediaInterface to uninitialize");

                    mMediaInterface.uninitialize();
                    mChannelSession = null;
                    mMediaInterface = null;
                }
            }
        });
    }

    private void initWorkThread() {
        // Idempotent: a second call logs and returns, keeping the existing thread, mThreadHandler
        // and mHandler.
        synchronized (this) {
            if (mWorkThread != null) {
                YYSdkLogger.info(this, "[call] MediaVideoImp.initWorkThread WorkThread has been Inited");
                return;
            }

            mWorkThread = new HandlerThread("YY_yylivesdk_MediaVideoImp_Thread", -1);
            mWorkThread.start();

            // mThreadHandler runs the posted Runnables; mHandler shares the looper and is the
            // YYHandler that addYYHandlerMgr registers with the handler manager.
            mThreadHandler = new Handler(mWorkThread.getLooper());
            mHandler = new MediaYYHandler(mWorkThread.getLooper(), this);
        }
    }

    private void deinitWorkThread() {
        // Queues the flag-setting task behind all pending work, polls up to 500 ms for it, then
        // quits the looper whether or not the flag was seen.
        sendTerminateTask();
        // 500 ms at 5 ms per poll is 100 checks; if earlier tasks such as session teardown take
        // longer, the looper is quit anyway.
        waitForThreadTerminate(500);

        synchronized (this) {
            if (mWorkThread != null) {
                YYSdkLogger.info(this, "[call] MediaVideoImp.DeinitWorkThread");
                // Looper.quit discards messages still pending in the queue, so tasks posted after
                // this point never run.
                mWorkThread.getLooper().quit();
                mWorkThread = null;
            }
        }
    }

    public ChannelSession getChannelSession() {
        // Returns the field without locking, so a caller may get null before the init task runs or
        // after the deinit task clears it.
        return mChannelSession;
    }

    @Override
    public void addMsgHandler(Handler handler) {
        // Null and already registered handlers are ignored, so each handler receives at most one
        // copy of each broadcast.
        synchronized (this) {
            if (handler != null) {
                if (!mMsgHandlers.contains(handler)) {
                    mMsgHandlers.add(handler);
                    YYSdkLogger.info(this, "[call] MediaVideoImp.addMsgHandler %d", mMsgHandlers.size());
                }
            }
        }
    }

    public void removeMsgHandler(Handler handler) {
        // The contains check makes removing an unknown or null handler a silent no-op.
        synchronized (this) {
            if (handler != null) {
                if (mMsgHandlers.contains(handler)) {
                    mMsgHandlers.remove(handler);
                    YYSdkLogger.info(this, "[call] MediaVideoImp.removeMsgHandler %d", mMsgHandlers.size());
                }
            }
        }
    }

    public boolean getTerminateFlag() {
        // Read under the monitor because the work thread sets the flag while the deInit thread
        // polls it.
        synchronized (this) {
            return mTerminateFlag;
        }
    }

    public void setTerminateFlag(boolean flag) {
        synchronized (this) {
            YYSdkLogger.info(this, "MediaVideoImp setTerminateFlag " + flag);
            mTerminateFlag = flag;
        }
    }

    /**
     * Blocks the calling thread in 5 ms sleeps for timeout / 5 polls, returning as soon as the
     * flag is true; an interrupt is only logged and polling continues.
     */
    private void waitForThreadTerminate(int timeout) {
        int times = timeout / 5;
        for (int i = 0; i < times; i++) {
            if (getTerminateFlag()) {
                YYSdkLogger.info(this, "[call] MediaVideoImp.waitForThreadTerminate getflag true");
                return;
            }

            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                YYSdkLogger.info(this, "[call] MediaVideoImp.waitForThreadTerminate error: %s", e.getMessage());
            }
        }
    }

    private void sendTerminateTask() {
        // Because the looper runs tasks in post order, this flag is set only after all
        // earlier-posted tasks have completed.
        submitTask(new Runnable() {
            @Override
            public void run() {
                setTerminateFlag(true);
            }
        });
    }

    /**
     * Central gate for work-thread execution: checking and posting under the monitor keeps the
     * check atomic against initWorkThread, and tasks submitted before init are logged and lost
     * rather than buffered.
     */
    private void submitTask(Runnable task) {
        synchronized (this) {
            if (mThreadHandler != null) {
                mThreadHandler.post(task);
            } else {
                YYSdkLogger.info(this, "[call] bug in func MediaVideoImp.submitTask, mThreadHandler is null");
            }
        }
    }

    /**
     * The delay is in milliseconds; the same drop-on-null rule as submitTask applies.
     */
    private void submitDelayTask(Runnable task, int delay) {
        synchronized (this) {
            if (mThreadHandler != null) {
                mThreadHandler.postDelayed(task, delay);
            } else {
                YYSdkLogger.info(this, "[call] bug in func MediaVideoImp.submitDelayTask, mThreadHandler is null");
            }
        }
    }

    /**
     * Removes all pending posts of this exact Runnable instance, which is how deInit cancels the
     * Wi-Fi polling chain.
     */
    private void removeDelayTask(Runnable task) {
        synchronized (this) {
            if (mThreadHandler != null) {
                mThreadHandler.removeCallbacks(task);
            } else {
                YYSdkLogger.info(this, "[call] bug in func MediaVideoImp.removeDelayTask, mThreadHandler is null");
            }
        }
    }

    /**
     * Direct-setter pattern: runs on the caller's thread under the instance monitor and silently
     * does nothing without a session, unlike the posted setters that log the null case on the work
     * thread.
     */
    public void EnableBeatTrackCallBack(final boolean enable) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.EnableBeatTrackCallBack");
        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.EnableBeatTrackCallBack(enable);
            }
        }
    }

    public void EnableCompressor(boolean enabled) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.EnableCompressor");
        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.EnableCompressor(enabled);
            }
        }
    }

    public void EnableDenoise(final boolean bEnable) {
        // Posted-setter pattern: the call takes effect in order with joins and prepares queued
        // before it, and the session field is read when the task runs, not at call time.
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.EnableDenoise(bEnable);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.EnableDenoise mChannelSession is null");
                }
            }
        });
    }

    public void SetNewNsEnable(final boolean bEnable) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.SetNewNsEnable(bEnable);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.SetNewNsEnable mChannelSession is null");
                }
            }
        });
    }

    public void EnableEqualizer(boolean enabled) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.EnableEqualizer");
        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.EnableEqualizer(enabled);
            }
        }
    }

    public boolean EnablePushFrames(boolean enabled) {
        // Returns the session's result synchronously; false covers both a refusal by the session
        // and a missing session.
        YYSdkLogger.info(this, "[call] MediaVideoImp.EnablePushFrames %d", enabled);
        synchronized (this) {
            if (mChannelSession != null) {
                return mChannelSession.EnablePushFrames(enabled);
            }

            return false;
        }
    }

    public void EnableReverb(boolean enabled) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.EnableReverb");
        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.EnableReverb(enabled);
            }
        }
    }

    public void EnableVoiceChanger(boolean enabled) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.EnableVoiceChanger");
        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.EnableVoiceChanger(enabled);
            }
        }
    }

    @Override
    public void EnableCaptureVolumeDisplay(boolean enabled) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.EnableCaptureVolumeDisplay");
        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.EnableCaptureVolumeDisplay(enabled);
            }
        }
    }

    @Override
    public void EnableDumpAudioEngineFile(boolean enabled) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.EnableDumpAudioEngineFile");
        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.EnableDumpAudioEngineFile(enabled);
            }
        }
    }

    @Override
    public void EnableRenderVolumeDisplay(boolean enabled) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.EnableRenderVolumeDisplay");
        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.EnableRenderVolumeDisplay(enabled);
            }
        }
    }

    public void EnableVoiceChangerEx(boolean enabled) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.EnableVoiceChangerEx");
        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.EnableVoiceChangerEx(enabled);
            }
        }
    }

    /**
     * Queues the frame and returns false at once without waiting for the session; buf is captured
     * by reference, so changes the caller makes before the task runs are what the session
     * receives.
     */
    public boolean PushFrames(final byte[] buf, final int connectid, final int encodeType, final int seq,
            final int[] sseq, final int time) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.PushFrames(buf, connectid, encodeType, seq, sseq, time);
                }
            }
        });
        return false;
    }

    public void SetBeatTrackDelay(int enabled) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.SetBeatTrackDelay");
        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.SetBeatTrackDelay(enabled);
            }
        }
    }

    public void SetCompressorParam(int eParamType, int value0, int value1, int value2, int value3, int value4) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.EnableCompressor");
        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.SetCompressorParam(eParamType, value0, value1, value2, value3, value4);
            }
        }
    }

    /**
     * The gains array reaches the session as passed, with no length or null check here.
     */
    public void SetEqGains(int[] gains) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.SetGqGains");
        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.SetEqGains(gains);
            }
        }
    }

    public void SetReverbMode(final int mode) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.SetReverbMode %d", mode);
        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.SetReverbMode(mode);
            }
        }
    }

    public void setReverbParameter(float roomsize, float revtime, float damping, float inputbandwidth, float drylevel,
            float earlylevel, float taillevel) {
        // Copies the parameters into final locals so the posted Runnable can capture them; the
        // values are fixed at call time.
        final float ROOMSIZE_S = roomsize;
        final float REVTIME_S = revtime;
        final float DAMPING_S = damping;
        final float INPUTBANDWIDTH_S = inputbandwidth;
        final float DRYLEVEL_S = drylevel;
        final float EARLYLEVEL_S = earlylevel;
        final float TAILLEVEL_S = taillevel;
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.setReverbParameter(ROOMSIZE_S, REVTIME_S, DAMPING_S, INPUTBANDWIDTH_S, DRYLEVEL_S,
                            EARLYLEVEL_S, TAILLEVEL_S);
                }
            }
        });
    }

    public void SetVADEnable(final boolean bEnable) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.SetVADEnable(bEnable);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.SetVADEnable mChannelSession is null");
                }
            }
        });
    }

    public void SetVeoMode(int mode) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.SetVeoMode");
        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.SetVeoMode(mode);
            }
        }
    }

    public void SetVoiceChangeSemitone(int semitone) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.SetVoiceChangeSemitone");
        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.SetVoiceChangeSemitone(semitone);
            }
        }
    }

    public void SetVoiceChangeSemitoneEx(int semitone) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.SetVoiceChangeSemitoneEx");
        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.SetVoiceChangeSemitoneEx(semitone);
            }
        }
    }

    @Override
    public void EnableReleaseWhenCloseMic(boolean enable) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.EnableReleaseWhenCloseMic");
        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.EnableReleaseWhenCloseMic(enable);
            }
        }
    }

    @Override
    public void EnableReverbEx(boolean enabled) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.EnableReverbEx");
        synchronized (this) {
            if (null != mChannelSession) {
                mChannelSession.EnableReverbEx(enabled);
            }
        }
    }

    public void setReverbExParameter(final float RoomSize, final float PreDelay, final float Reverberance,
            final float HfDamping, final float ToneLow, final float ToneHigh, final float WetGain, final float DryGain,
            final float StereoWidth) {

        // Parameters are declared final, so the Runnable captures them directly without extra
        // locals.
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.setReverbExParameter(RoomSize, PreDelay, Reverberance, HfDamping, ToneLow,
                            ToneHigh, WetGain, DryGain, StereoWidth);
                }
            }
        });
    }

    @Override
    public void SetReverbExMode(int mode) {

        YYSdkLogger.info(this, "[call] MediaVideoImp.SetReverbExMode");
        synchronized (this) {
            if (null != mChannelSession) {
                mChannelSession.SetReverbExMode(mode);
            }
        }
    }

    /**
     * Synchronous read on the caller's thread; false is returned both for speaker off and for a
     * missing session, and only the latter is logged as an error.
     */
    public boolean getLoudspeakerStatus() {
        synchronized (this) {
            boolean result = false;
            if (mChannelSession == null) {
                YYSdkLogger.error(this, "[call] ChannelSession is null when call getLoudspeakerStatus");
                return result;
            }

            result = mChannelSession.getLoudspeakerStatus();
            return result;
        }
    }

    public boolean setLoudspeakerStatus(boolean enable) {
        synchronized (this) {
            if (mLoudspeakerStatus != -1) {
                mLoudspeakerStatusChange = true;
            }

            // Applied synchronously; false without a session, otherwise the session's result.
            boolean result = false;
            if (mChannelSession == null) {
                YYSdkLogger.error(this, "[call] ChannelSession is null when call setLoudspeakerStatus");
                return result;
            }

            result = mChannelSession.setLoudspeakerStatus(enable);
            return result;
        }
    }

    public void leaveLocalMedia(final int appId) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.leaveLocalMedia.");

        // Runs on the work thread; unprepare() here only queues another task, so the session sees
        // leave first, then Unprepare, then the key 340 = 0 config, as three steps in that order.
        submitTask(new Runnable() {
            @Override
            public void run() {
                unprepare();
                if (mChannelSession != null) {
                    mChannelSession.leave(mUid, mSid, mSubSid);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.leave mChannelSession is null");
                }
                final Map<Integer, Integer> map = new HashMap<Integer, Integer>();
                // Key 340 is set to 0 here and by vodStop and the join overloads, and to 1 by
                // joinLocalMedia.
                map.put(340, 0);
                setConfigs(appId, map);
            }
        });
    }

    public void joinLocalMedia(final int appId) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.joinLocalMedia.");

        // Local-media join with uid, sid and subSid all zero; skipped with an error log when the
        // session reports it is already prepared.
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (!mChannelSession.isPrepared()) {
                    final Map<Integer, Integer> map = new HashMap<Integer, Integer>();
                    map.put(340, 1);
                    // The config calls below only queue tasks, so the inline join runs first; the
                    // session then sees key 340 = 1, key 304, and finally prepare.
                    setConfigs(appId, map);

                    YYSdkLogger.info(this, "[call] MediaVideoImp.joinLocalMedia join.");
                    // Zeroing the static ids makes getTopSid and getSubSid report 0 and makes a
                    // later leave() use zeros.
                    mUid = 0;
                    mSid = 0;
                    mSubSid = 0;
                    if (mChannelSession != null) {
                        mChannelSession.join(mUid, mSid, mSubSid);
                    } else {
                        YYSdkLogger.info(this, "[call] MediaVideoImp.join mChannelSession is null");
                    }

                    final LoginData data = LoginData.getInstance();
                    // Key 304 gets 1 when HwCodecConfig reports a crash of the previous H.264 or
                    // H.265 hardware decoder, otherwise 0; the same value is computed in each join
                    // path and in onJoinRes.
                    int isUseHardDecode = (HwCodecConfig.IsPrevH264DecoderCrashed()
                            || HwCodecConfig.IsPrevH265DecoderCrashed()) ? 1 : 0;
                    final Map<Integer, Integer> paramMap = new HashMap<Integer, Integer>();
                    paramMap.put(304, isUseHardDecode);
                    setConfigs(0, paramMap);
                    // fastfetch is 1 here and in both join overloads; joinMedia passes 0.
                    prepare(mUid, mSid, mSubSid, data.getCookie(), data.getWanIp(), data.getIsp(), 1);
                } else {
                    YYSdkLogger.error(this,
                            "[call] MediaVideoImp.joinLocalMedia: already in channel! Please leave channel and try again...");
                }
            }
        });
    }

    /**
     * This overload stores the given sid and subSid in the static fields, and the join itself
     * uses them plus the uid from LoginData.
     */
    @Override
    public void join(final long sid, final long subSid) {
        synchronized (this) {
            // mIsAppJoinChannel marks an app-level join; vodPlay, vodPause, vodStop, joinMedia and
            // onJoinRes branch on it.
            mIsAppJoinChannel = true;
            // mUid is not written here, so leave() later sends whatever uid an earlier join or
            // joinLocalMedia stored.
            mSid = sid;
            mSubSid = subSid;
            YYSdkLogger.info(this, "[call] MediaVideoImp.join app join channel, sid:%d, subSid:%d.", sid, subSid);
        }

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    // Only for a real channel (sid above 0) while VOD playback is counted: key 340
                    // is reset to 0 before the channel join.
                    if ((sid > 0) && (mChannelSession.handleInvoke(MediaInvoke.vodGetPlayCount()) > 0)) {
                        final Map<Integer, Integer> map = new HashMap<Integer, Integer>();
                        map.put(340, 0);
                        setConfigs(0, map);
                        YYSdkLogger.info(this, "[call] MediaVideoImp.join reset local media");
                    }

                    LoginData data = LoginData.getInstance();
                    // The uid is read from LoginData when the task runs, while sid and subSid are
                    // the captured arguments.
                    mChannelSession.join(data.getUid(), sid, subSid);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.join mChannelSession is null");
                }
            }
        });

        // These run on the caller's thread after the join task was queued, so the session sees
        // join, then key 304, then prepare, each in its own task.
        final LoginData data = LoginData.getInstance();
        int isUseHardDecode = (HwCodecConfig.IsPrevH264DecoderCrashed() || HwCodecConfig.IsPrevH265DecoderCrashed())
                ? 1 : 0;
        final Map<Integer, Integer> map = new HashMap<Integer, Integer>();
        map.put(304, isUseHardDecode);
        setConfigs(0, map);
        prepare(data.getUid(), sid, subSid, data.getCookie(), data.getWanIp(), data.getIsp(), 1);
    }

    /**
     * Unlike the two-argument join, this overload also stores the given uid, so leave(), joinMedia
     * and the static getters see it.
     */
    public void join(final long uid, final long sid, final long subSid) {
        synchronized (this) {
            mIsAppJoinChannel = true;
            mUid = uid;
            mSid = sid;
            mSubSid = subSid;
            // All three ids are stored together with the join flag under one lock hold, so getters
            // and leave see a consistent set.
            YYSdkLogger.info(this, "[call] MediaVideoImp.join app join channel,uid:%d, sid:%d, subSid:%d.", uid, sid,
                    subSid);
        }

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    if ((sid > 0) && (mChannelSession.handleInvoke(MediaInvoke.vodGetPlayCount()) > 0)) {
                        final Map<Integer, Integer> map = new HashMap<Integer, Integer>();
                        map.put(340, 0);
                        setConfigs(0, map);
                        YYSdkLogger.info(this, "[call] MediaVideoImp.join reset local media");
                    }

                    mChannelSession.join(uid, sid, subSid);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.join mChannelSession is null");
                }
            }
        });

        final LoginData data = LoginData.getInstance();
        int isUseHardDecode = (HwCodecConfig.IsPrevH264DecoderCrashed() || HwCodecConfig.IsPrevH265DecoderCrashed())
                ? 1 : 0;
        final Map<Integer, Integer> map = new HashMap<Integer, Integer>();
        map.put(304, isUseHardDecode);
        setConfigs(0, map);
        // uid comes from the argument, while cookie, WAN IP and ISP come from LoginData at call
        // time.
        prepare(uid, sid, subSid, data.getCookie(), data.getWanIp(), data.getIsp(), 1);
    }

    /**
     * Re-prepares the stored channel without joining again; does nothing beyond a log unless a
     * join overload ran since the last leave.
     */
    public void joinMedia() {
        YYSdkLogger.info(this, "[call] MediaVideoImp.joinMedia");

        synchronized (this) {
            if (!mIsAppJoinChannel) {
                YYSdkLogger.info(this, "[call] MediaVideoImp.joinMedia app not in channel");
                return;
            }
        }

        LoginData data = LoginData.getInstance();
        int isUseHardDecode = (HwCodecConfig.IsPrevH264DecoderCrashed() || HwCodecConfig.IsPrevH265DecoderCrashed())
                ? 1 : 0;
        Map<Integer, Integer> map = new HashMap<Integer, Integer>();
        map.put(304, isUseHardDecode);
        setConfigs(0, map);
        // fastfetch 0 here, unlike the 1 that the join paths pass.
        prepare(mUid, mSid, mSubSid, data.getCookie(), data.getWanIp(), data.getIsp(), 0);
    }

    public void prepare(final long uid, final long topSid, final long subSid, final byte[] cookie, final int wanIp,
            final int isp, final int fastfetch) {
        // Network type and IMSI are sampled on the caller's thread at call time, not when the task
        // runs.
        final int networkType = getNetWorkType();
        final long imsi = getImsi();
        YYSdkLogger.info(this, "[call] MediaVideoImp.prepare %d %d %d %d %d %d %d", uid, topSid, subSid, networkType, imsi,
                wanIp, isp);

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    boolean result = mChannelSession.prepare(uid, topSid, subSid, cookie, wanIp, isp, networkType,
                            imsi, fastfetch);
                    // hasDoPrepare is recorded after the session call whatever its result; nothing
                    // is recorded when the session is missing.
                    mStatWrap.setHasDoPrepare(true);
                    YYSdkLogger.info(this, "[call] prepare result %b", result);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.prepare mChannelSession is null");
                }
            }
        });
    }

    @Override
    public void leave() {
        YYSdkLogger.info(this, "[call] MediaVideoImp.leave %d.", mUid);
        // unprepare's task is queued before the leave task, so the session is unprepared before it
        // leaves the channel.
        unprepare();

        synchronized (this) {
            // Both flags are cleared at once under the lock, so join-state checks on other threads
            // see the leave before the queued tasks run.
            mIsAppJoinChannel = false;
            mIsSignalJoinSuccess = false;
        }

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    // The static ids are read when the task runs, not when leave() was called.
                    mChannelSession.leave(mUid, mSid, mSubSid);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.leave mChannelSession is null");
                }
            }
        });
    }

    public void openMic() {
        YYSdkLogger.info(this, "[call] MediaVideoImp.openMic");
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    boolean result = mChannelSession.openMicphone();
                    // mIsUserOpenmic records the request whatever the session answers.
                    mIsUserOpenmic = true;
                    YYSdkLogger.logDebug(this, "openMicphone result %b", result);

                    // 1 is the value queryMicState uses for an open mic and 2 for closed; 2 is
                    // reported only when opening failed and the mic is still closed, so result
                    // false with the mic already open reports 1.
                    int micState = ((result == false) && (mChannelSession.isMicphoneOpened() == false)) ? 2 : 1;
                    sendMessage(203, new MediaVideoMsg.MicStateInfo(micState));
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.openMic mChannelSession is null");
                }
            }
        });
    }

    public void closeMic() {
        YYSdkLogger.info(this, "[call] MediaVideoImp.closeMic");
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    boolean result = mChannelSession.closeMicphone();
                    mIsUserOpenmic = false;
                    YYSdkLogger.logDebug(this, "closeMicphone result %b", result);

                    // Mirror of openMic: 1 only when closing failed and the mic is still open;
                    // result false with the mic already closed still reports 2.
                    int micState = ((result == false) && (mChannelSession.isMicphoneOpened() == true)) ? 1 : 2;
                    sendMessage(203, new MediaVideoMsg.MicStateInfo(micState));
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.closeMic mChannelSession is null");
                }
            }
        });
    }

    public void queryMicState() {
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    // Reports the live session state with the same 1 for open and 2 for closed
                    // mapping, as message 203.
                    int micState = mChannelSession.isMicphoneOpened() ? 1 : 2;
                    sendMessage(203, new MediaVideoMsg.MicStateInfo(micState));
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.queryMicState mChannelSession is null");
                }
            }
        });
    }

    public void channgeSubchannel(final long topSid, final long subSid) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.channgeSubchannel %d %d", topSid, subSid);

        // Runs on the caller's thread, not posted; copying the field to a local keeps the null
        // check and the call on the same reference even if the deinit task clears the field
        // meanwhile.
        ChannelSession session = mChannelSession;
        if (session != null) {
            boolean result = session.switchSubChannel(topSid, subSid);
            YYSdkLogger.logDebug(this, "channge subchannel result %b", result);
        } else {
            YYSdkLogger.info(this, "[call] MediaVideoImp.channgeSubchannel mChannelSession is null");
        }
    }

    @Override
    public void switchVoice(final boolean bSwith) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.switchVoice %b", bSwith);
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    boolean result = mChannelSession.switchChannelVoice(bSwith);
                    YYSdkLogger.logDebug(this, "switch channel voice result %b", result);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.switchVoice mChannelSession is null");
                }
            }
        });
    }

    @Override
    public void muteAllAudios(final boolean mute) {
        // Posted, so the mute takes effect in order after any queued join or prepare tasks.
        YYSdkLogger.info(this, "[call] MediaVideoImp.muteAllAudios %B.", mute);
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.switchMuteAllAudios(mute);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.muteAllAudios mChannelSession is null");
                }
            }
        });
    }

    @Override
    public void muteAudioByUid(final long uid, final int enable) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.switchVoice %d %b", uid, enable);
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    // enable is an int passed straight through to switchVoiceByUid; the boolean
                    // result is only logged.
                    boolean result = mChannelSession.switchVoiceByUid(uid, enable);
                    YYSdkLogger.logDebug(this, "switch channel voice result %b", result);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.switchVoice mChannelSession is null");
                }
            }
        });
    }

    public boolean IsDenoiseEnabled() {
        synchronized (this) {
            boolean result = false;
            if (mChannelSession == null) {
                YYSdkLogger.error(this, "[call] ChannelSession is null when call IsDenoiseEnabled");
                return result;
            }

            // false means either denoise off or no session; only the missing session is logged as
            // an error.
            result = mChannelSession.IsDenoiseEnabled();
            return result;
        }
    }

    @Override
    public long liveGetSdkVersion() {
        synchronized (this) {
            if (null != mChannelSession) {
                return mChannelSession.liveGetSdkVersion();
            }

            YYSdkLogger.info(this, "[call] MediaVideoImp.liveGetSdkVersion mChannelSession is null");
            // 0 stands for a missing session, both here and in liveGetTransVersion.
            return 0;
        }
    }

    @Override
    public long liveGetTransVersion() {
        synchronized (this) {
            if (null != mChannelSession) {
                return mChannelSession.liveGetTransVersion();
            }

            YYSdkLogger.info(this, "[call] MediaVideoImp.liveGetTransVersion mChannelSession is null");
            return 0;
        }
    }

    public void enableAudioFocus(final boolean bAudio) {
        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.enableAudioFocus(bAudio);
            }
        }
    }

    public void setAudioMode(boolean onHook) {
        // Only toggles the platform speakerphone and never touches the session; onHook true turns
        // it on. Needs init to have set mContext, since getAppContext is used without a null
        // check.
        if (!mIsLoadLib) {
            YYSdkLogger.error(this, "[call] library failed, MediaVideoImp.setAudioMode.");
            return;
        }

        AudioManager manager;
        manager = (AudioManager) getAppContext().getSystemService(Context.AUDIO_SERVICE);

        if (onHook) {
            manager.setSpeakerphoneOn(true);
        } else {
            manager.setSpeakerphoneOn(false);
        }
    }

    public byte[] transPCM2AAC(byte[] data, int sampleRate, int channel) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.transPCM2AAC sampleRate: " + sampleRate + " ,channel: " + channel);
        // Encoding runs synchronously on the caller's thread while the instance monitor is held,
        // so other synchronized calls wait for it; null is returned without a session.
        synchronized (this) {
            if (null != mChannelSession) {
                return mChannelSession.transPCM2AAC(data, sampleRate, channel);
            }

            YYSdkLogger.info(this, "[call] MediaVideoImp.transPCM2AAC mChannelSession is null");
            return null;
        }
    }

    public void enableAudioCapturePTS(boolean enable) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.enableAudioCapturePTS enable: " + enable);
        synchronized (this) {
            if (null != mChannelSession) {
                mChannelSession.enableAudioCapturePTS(enable);
            } else {
                YYSdkLogger.info(this, "[call] MediaVideoImp.enableAudioCapturePTS mChannelSession is null");
            }
        }
    }

    public void enableAudioRenderPTS(boolean enable) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.enableAudioRenderPTS enable: " + enable);
        synchronized (this) {
            if (null != mChannelSession) {
                mChannelSession.enableAudioRenderPTS(enable);
            } else {
                YYSdkLogger.info(this, "[call] MediaVideoImp.enableAudioRenderPTS mChannelSession is null");
            }
        }
    }

    public void enableAudioCapturePcmDataCallBack(boolean enable, int sampleRate, int channel) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.enableAudioCapturePcmDataCallBack enable: " + enable
                + " ,sampleRate: " + sampleRate + " ,channel");
        // Applied synchronously under the monitor, like the other audio callback and PTS switches
        // around it.
        synchronized (this) {
            if (null != mChannelSession) {
                mChannelSession.enableCapturePcmDataCallBack(enable, sampleRate, channel);
            } else {
                YYSdkLogger.info(this, "[call] MediaVideoImp.enableAudioCapturePcmDataCallBack mChannelSession is null");
            }
        }
    }

    public void enableAudioEncodeDataCallBack(boolean enable) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.enableAudioEncodeDataCallBack enable: " + enable);
        synchronized (this) {
            if (null != mChannelSession) {
                mChannelSession.enableEncodeDataCallBack(enable);
            } else {
                YYSdkLogger.info(this, "[call] MediaVideoImp.enableAudioEncodeDataCallBack mChannelSession is null");
            }
        }
    }

    public void enableAudioInputStream(int sampleRate, long statType) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.enableAudioInputStream enable: " + sampleRate + ",uid" + statType);
        synchronized (this) {
            if (null != mChannelSession) {
                mChannelSession.enableAudioInputStream(sampleRate, statType);
            } else {
                YYSdkLogger.info(this, "[call] MediaVideoImp.enableAudioTrackEx mChannelSession is null");
            }
        }
    }

    public void enableAudioTrackEx(final boolean bAudioTrackEx) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.enableAudioTrackEx enable: " + bAudioTrackEx);
        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.enableAudioTrackEx(bAudioTrackEx);
            } else {
                YYSdkLogger.info(this, "[call] MediaVideoImp.enableAudioTrackEx mChannelSession is null");
            }
        }
    }

    /**
     * false covers both the old system and a missing session.
     */
    public boolean isNewLiveSystem() {
        synchronized (this) {
            if (mChannelSession != null) {
                return mChannelSession.isNewLiveSystem();
            } else {
                YYSdkLogger.info(this, "[call] MediaVideoImp.isNewLiveSystem mChannelSession is null");
            }

            return false;
        }
    }

    @Override
    public void StartAudioPreview() {
        // Posted, so the preview starts only after earlier queued session work.
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.StartAudioPreview();
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.StartAudioPreview mChannelSession is null");
                }
            }
        });
    }

    @Override
    public void StopAudioPreview() {
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.StopAudioPreview();
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.StopAudioPreview mChannelSession is null");
                }
            }
        });
    }

    /**
     * The filename and mode are handed to the session unchanged when the task runs.
     */
    public void StartAudioSaver(final String filename, final int mode) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.StartAudioSaver(filename, mode);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.StartAudioSaver mChannelSession is null");
                }
            }
        });
    }

    public void StopAudioSaver() {
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.StopAudioSaver();
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.StopAudioSaver mChannelSession is null");
                }
            }
        });
    }

    public void diagnoseAudio(final int type) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.diagnoseAudio %d", type);

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    // The diagnosis result is only logged; callers receive nothing.
                    boolean result = mChannelSession.diagnoseAudioIssue(type);
                    YYSdkLogger.logDebug(this, "diagnose audio result %b", result);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.diagnoseAudio mChannelSession is null");
                }
            }
        });
    }

    public void setExtraAnchorBroadcastData(Map<Integer, Integer> intData, Map<Integer, String> strData) {
        // Null maps become empty maps so the session never receives null; non-null maps are passed
        // by reference, not copied.
        if (intData == null) {
            intData = new HashMap<Integer, Integer>();
        }

        if (strData == null) {
            strData = new HashMap<Integer, String>();
        }

        YYSdkLogger.info(this, "[call] MediaVideoImp::setExtraAnchorBroadcastData %d %d", intData.size(), strData.size());

        final Map<Integer, Integer> myIntDatas = intData;
        final Map<Integer, String> myStrDatas = strData;

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.setExtraAnchorBroadcastData(myIntDatas, myStrDatas);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.setExtraAnchorBroadcastData mChannelSession is null");
                }
            }
        });
    }

    @Override
    public void liveUpdateToken(final byte[] token) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    // The second argument to liveUpdateToken is null on this path.
                    mChannelSession.liveUpdateToken(token, null);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.liveUpdateToken mChannelSession is null");
                }
            }
        });
    }

    @Override
    public void liveSetSubscribeInfo(Map<Integer, ArrayList<MediaInvoke.LiveStreamInfo>> streamAnchor,
            Map<Integer, ArrayList<MediaInvoke.LiveGroupInfo>> groupsAnchor,
            Map<Integer, ArrayList<MediaInvoke.LiveStreamInfo>> streamsAudience,
            Map<Integer, ArrayList<MediaInvoke.LiveGroupInfo>> groupsAudience) {

        YYSdkLogger.info(this, "[call] MediaVideoImp.liveSetSubscribeInfo");

        // Each of the four null maps becomes an empty HashMap; the final locals below exist so the
        // Runnable can capture the normalised references.
        if (streamAnchor == null) {
            streamAnchor = new HashMap<Integer, ArrayList<MediaInvoke.LiveStreamInfo>>();
        }

        if (groupsAnchor == null) {
            groupsAnchor = new HashMap<Integer, ArrayList<MediaInvoke.LiveGroupInfo>>();
        }

        if (streamsAudience == null) {
            streamsAudience = new HashMap<Integer, ArrayList<MediaInvoke.LiveStreamInfo>>();
        }

        if (groupsAudience == null) {
            groupsAudience = new HashMap<Integer, ArrayList<MediaInvoke.LiveGroupInfo>>();
        }

        YYSdkLogger.info(this,
                "[call] MediaVideoImp.liveSetSubscribeInfo before submit task, "
                        + "streamAnchor.size=%d, groupsAnchor.size=%d, " + "streamsAudience.size=%d,"
                        + " groupsAudience.size=%d",
                streamAnchor.size(), groupsAnchor.size(), streamsAudience.size(), groupsAudience.size());

        final Map<Integer, ArrayList<MediaInvoke.LiveStreamInfo>> streamsAnchor = streamAnchor;
        final Map<Integer, ArrayList<MediaInvoke.LiveGroupInfo>> groupsAnchor2 = groupsAnchor;
        final Map<Integer, ArrayList<MediaInvoke.LiveStreamInfo>> streamsAudience2 = streamsAudience;
        final Map<Integer, ArrayList<MediaInvoke.LiveGroupInfo>> groupsAudience2 = groupsAudience;

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    YYSdkLogger.info(
                            this,
                            "[call] MediaVideoImp.liveSetSubscribeInfo "
                                    + "streamAnchor.size=%d, groupsAnchor.size=%d, "
                                    + "streamsAudience.size=%d, groupsAudience.size=%d",
                            streamsAnchor.size(), groupsAnchor2.size(), streamsAudience2.size(), groupsAudience2.size());
                    mChannelSession.liveSetSubscribeInfo(streamsAnchor, groupsAnchor2, streamsAudience2,
                            groupsAudience2);

                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.liveSetSubscribeInfo mChannelSession is null");
                }
            }
        });
    }

    @Override
    public void liveSetAvpInfo(final byte[] addrInfo, final int costTime) {
        // addrInfo is captured by reference and handed to the session when the task runs.
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.liveSetAvpInfo(addrInfo, costTime);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.liveSetAvpInfo mChannelSession is null");
                }
            }
        });
    }

    public void liveStartVideoPublish(final int appId, String publishStreamName, final boolean asStreamName,
            ArrayList<String> groupNames, Map<Integer, Integer> streamCfg) {

        // Same normalisation as the other publish calls: a null stream name becomes an empty
        // string and null group or config containers become empty ones.
        if (publishStreamName == null) {
            publishStreamName = "";
        }

        if (groupNames == null) {
            groupNames = new ArrayList<String>();
        }

        if (streamCfg == null) {
            streamCfg = new HashMap<Integer, Integer>();
        }

        final String myPublishStreamName = publishStreamName;
        final ArrayList<String> mygroupNames = groupNames;
        final Map<Integer, Integer> mystreamCfg = streamCfg;

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    YYSdkLogger.info(
                            this,
                            "[call] MediaVideoImp.liveStartVideoPublish "
                                    + " appId=%d, publishStreamName=%s asStreamName=%b groupNames.size=%d, streamCfg.size=%d",
                            appId, myPublishStreamName, asStreamName, mygroupNames.size(), mystreamCfg.size());
                    mChannelSession.liveStartVideoPublish(appId, myPublishStreamName, asStreamName, mygroupNames,
                            mystreamCfg);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.liveStartVideoPublish mChannelSession is null");
                }
            }
        });
    }

    @Override
    public void liveStopVideoPublish(final int appId, String publishStreamName) {

        if (publishStreamName == null) {
            publishStreamName = "";
        }

        final String myPublishStreamName = publishStreamName;

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.liveStopVideoPublish appId=%d publishStreamName=%s",
                            appId, myPublishStreamName);
                    mChannelSession.liveStopVideoPublish(appId, myPublishStreamName);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.liveStopVideoPublish mChannelSession is null");
                }
            }
        });
    }

    @Override
    public void liveStartEncodedVideoPublish(final int appId, String publishStreamName, final boolean asStreamName,
            ArrayList<String> groupNames, Map<Integer, Integer> streamCfg) {

        if (publishStreamName == null) {
            publishStreamName = "";
        }

        if (groupNames == null) {
            groupNames = new ArrayList<String>();
        }

        if (streamCfg == null) {
            streamCfg = new HashMap<Integer, Integer>();
        }

        final String myPublishStreamName = publishStreamName;
        final ArrayList<String> mygroupNames = groupNames;
        final Map<Integer, Integer> mystreamCfg = streamCfg;

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    // Set Stream Provider to YY
                    mystreamCfg.put(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_PUBLISH_STREAM_PROVIDER,
                            MediaVideoMsg.LiveStreamProvider.STREAM_PROVIDER_MOB_YY);

                    YYSdkLogger.info(this,
                            "[call] MediaVideoImp.liveStartEncodedVideoPublish"
                                    + " appId=%d publishStreamName=%s asStreamName=%b groupNames.size=%d, streamCfg.size=%d",
                            appId, myPublishStreamName, asStreamName, mygroupNames.size(), mystreamCfg.size());
                    // Encoded video publishing goes through liveStartVideoPublish; only the
                    // provider entry added above differs from liveStartVideoPublish's own call.
                    mChannelSession.liveStartVideoPublish(appId, myPublishStreamName, asStreamName, mygroupNames,
                            mystreamCfg);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.liveStartEncodedVideoPublish mChannelSession is null");
                }
            }
        });
    }

    @Override
    public void liveStartAudioPublish(final int appId, String publishStreamName, final boolean asStreamName,
            ArrayList<String> groupNames, Map<Integer, Integer> streamCfg) {

        if (publishStreamName == null) {
            publishStreamName = "";
        }

        if (groupNames == null) {
            groupNames = new ArrayList<String>();
        }

        if (streamCfg == null) {
            streamCfg = new HashMap<Integer, Integer>();
        }

        final String myPublishStreamName = publishStreamName;
        final ArrayList<String> mygroupNames = groupNames;
        final Map<Integer, Integer> mystreamCfg = streamCfg;

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    YYSdkLogger.info(
                            this,
                            "[call] MediaVideoImp.liveStartAudioPublish"
                                    + " appId=%d publishStreamName=%s asStreamName=%b groupNames.size=%d, streamCfg.size=%d",
                            appId, myPublishStreamName, asStreamName, mygroupNames.size(), mystreamCfg.size());
                    mChannelSession.liveStartAudioPublish(appId, myPublishStreamName, asStreamName, mygroupNames,
                            mystreamCfg);

                    // After starting audio publish, the current mic state is broadcast as message
                    // 203, 1 for open and 2 for closed.
                    int micState = mChannelSession.isMicphoneOpened() ? 1 : 2;
                    sendMessage(203, new MediaVideoMsg.MicStateInfo(micState));
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.liveStartAudioPublish mChannelSession is null");
                }
            }
        });

    }

    @Override
    public void liveStartEncodedAudioPublish(final int appId, String publishStreamName, final boolean asStreamName,
            ArrayList<String> groupNames, Map<Integer, Integer> streamCfg) {

        if (publishStreamName == null) {
            publishStreamName = "";
        }

        if (groupNames == null) {
            groupNames = new ArrayList<String>();
        }

        if (streamCfg == null) {
            streamCfg = new HashMap<Integer, Integer>();
        }

        final String myPublishStreamName = publishStreamName;
        final ArrayList<String> mygroupNames = groupNames;
        final Map<Integer, Integer> mystreamCfg = streamCfg;

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    // Set Stream Provider to YY
                    mystreamCfg.put(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_PUBLISH_STREAM_PROVIDER,
                            MediaVideoMsg.LiveStreamProvider.STREAM_PROVIDER_MOB_YY);

                    YYSdkLogger.info(
                            this,
                            "[call] MediaVideoImp.liveStartEncodedAudioPublish"
                                    + " appId=%d publishStreamName=%s asStreamName=%b groupNames.size=%d, streamCfg.size=%d",
                            appId, myPublishStreamName, asStreamName, mygroupNames.size(), mystreamCfg.size());
                    // Encoded audio publish sends no mic-state message, unlike
                    // liveStartAudioPublish.
                    mChannelSession.liveStartAudioPublish(appId, myPublishStreamName, asStreamName, mygroupNames,
                            mystreamCfg);

                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.liveStartEncodedAudioPublish mChannelSession is null");
                }
            }
        });

    }

    @Override
    public void liveStopAudioPublish(final int appId, String publishStreamName) {

        if (publishStreamName == null) {
            publishStreamName = "";
        }

        final String myPublishStreamName = publishStreamName;

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.liveStopAudioPublish appId=%d publishStreamName=%s",
                            appId, myPublishStreamName);
                    mChannelSession.liveStopAudioPublish(appId, myPublishStreamName);

                    // Stopping audio publish also rebroadcasts the mic state, so listeners learn
                    // whether the mic closed with it.
                    int micState = mChannelSession.isMicphoneOpened() ? 1 : 2;
                    sendMessage(203, new MediaVideoMsg.MicStateInfo(micState));
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.liveStopAudioPublish mChannelSession is null");
                }
            }
        });
    }

    @Override
    public void onNetworkStateChange(final int netType) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.onNetworkStateChange %d", netType);

        // Posted, so the network change reaches the session in order with queued joins and
        // prepares.
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.onNetworkStateChange(netType);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.onNetworkStateChange mChannelSession is null");
                }
            }
        });
    }

    public void liveSetUserIpStack(final long ipStack) {
        // Applied synchronously under the monitor rather than posted.
        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.liveSetUserIpStack(ipStack);
            } else {
                YYSdkLogger.info(this, "ipv6: [call] MediaVideoImp.liveSetUserIpStack mChannelSession is null");
            }
        }
    }

    @Override
    public void liveSetAppInfo(final int appid, final int appOsBit) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.liveSetAppInfo appid %d sceneId %d", appid, appOsBit);

        // appid and appOsBit pass to the session unchanged when the task runs.
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.liveSetAppInfo(appid, appOsBit);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.liveSetAppInfo mChannelSession is null");
                }
            }
        });
    }

    public void liveSetABTestConfig(Map<Integer, Integer> intConfig, Map<Integer, String> strConfig) {
        // Null maps become empty maps before the task is queued.
        if (intConfig == null) {
            intConfig = new HashMap<Integer, Integer>();
        }

        if (strConfig == null) {
            strConfig = new HashMap<Integer, String>();
        }

        YYSdkLogger.info(this, "[call] MediaVideoImp::liveSetABTestConfig %d %d", intConfig.size(), strConfig.size());

        final Map<Integer, Integer> myConfig = intConfig;
        final Map<Integer, String> myStringConfig = strConfig;

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.liveSetABTestConfig(myConfig, myStringConfig);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.setExtraAnchorBroadcastData mChannelSession is null");
                }
            }
        });
    }

    /**
     * Static getters read without locking; they return 0 before any join, after joinLocalMedia and
     * after deInit.
     */
    public static long getTopSid() {
        return mSid;
    }

    public static long getSubSid() {
        return mSubSid;
    }

    public static boolean isLibraryLoaded() {
        return mIsLoadLib;
    }

    /**
     * Fans one event out to each registered handler: each gets its own Message from obtainMessage,
     * but all share the same obj instance. With no handlers the event is only logged. Runs under
     * the monitor, so it waits while a synchronized direct call is in progress.
     */
    public void sendMessage(int type, Object obj) {
        synchronized (this) {
            if (mMsgHandlers.isEmpty()) {
                YYSdkLogger.info(this, "[call] MediaVideoImp.sendMessage error");
            }

            for (Handler handle : mMsgHandlers) {
                Message notice = handle.obtainMessage();
                notice.what = type;
                notice.obj = obj;
                handle.sendMessage(notice);
            }
        }
    }

    /**
     * Synchronous, unlike setChannelSessionCallback below, which is posted.
     */
    public void setVideoLiveCallback(IVideoLiveCallback videoLiveCallback) {
        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.setVideoLiveCallback(videoLiveCallback);
            } else {
                YYSdkLogger.info(this, "[call] MediaVideoImp.setVideoLiveCallback mChannelSession is null");
            }
        }
    }

    public void setChannelSessionCallback(final IChannelSessionCallback channelSessionCallback) {
        // Posted, so it replaces the default callback only if the session-creating init task ran
        // first; FIFO order ensures that when init was called before this.
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.setChannelSessionCallback(channelSessionCallback);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.setChannelSessionCallback mChannelSession is null");
                }
            }
        });
    }

    /**
     * The stop result is only logged; callers receive nothing.
     */
    public void videoLiveStop(final int appId) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.videoLiveStop");

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    boolean result = mChannelSession.videoLiveStop(appId);
                    YYSdkLogger.info(this, "videoLiveStop result %b", result);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.videoLiveStop mChannelSession is null");
                }
            }
        });
    }

    public void videoLiveStart(final int appId) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.videoLiveStart app %d", appId);
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    boolean result = mChannelSession.videoLiveStart(appId);
                    YYSdkLogger.info(this, "MediaVideoImp.videoLiveStart result %b, app %d", result, appId);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.videoLiveStart mChannelSession is null");
                }
            }
        });
    }

    public void videoLiveClose() {
        YYSdkLogger.info(this, "[call] MediaVideoImp.videoLiveClose");

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    boolean result = mChannelSession.videoLiveClose();
                    YYSdkLogger.info(this, "videoLiveClose result %b", result);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.videoLiveClose mChannelSession is null");
                }
            }
        });
    }

    public void videoLivePrepare(final int liveQuality) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.videoLivePrepare %d", liveQuality);

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    // Uses YYApp.context rather than the context stored by init.
                    boolean result = mChannelSession.videoLivePrepare(YYApp.context, liveQuality);
                    YYSdkLogger.logDebug(this, "videoLivePrepare result %b, quality %d", result, liveQuality);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.videoLivePrepare mChannelSession is null");
                }
            }
        });
    }

    public void videoLivePrepareCustom(final int videoWidth, final int videoHeight, final int frameRate,
            final int bitrate, final int encodePreset, VideoConstant.CameraType type,
            VideoConstant.RotationAngle angle, final int encodeType) {
        YYSdkLogger.info(this,
                "[call] MediaVideoImp.videoLivePrepare Cuctom w-h %d %d fps %d bitRate %d encode %d, encodeType %d already post into work thread.",
                videoWidth, videoHeight, frameRate, bitrate, encodePreset, encodeType);

        // Enum arguments are reduced to ints on the caller's thread: FACING_BACK becomes 0 and any
        // other camera type 1; ROTATION_90, 180 and 270 map to 90, 180 and 270 degrees and any
        // other angle to 0.
        final int cameraType = type == VideoConstant.CameraType.FACING_BACK ? 0 : 1;
        final int encodeRotation;
        switch (angle) {
            case ROTATION_90:
                encodeRotation = 90;
                break;
            case ROTATION_180:
                encodeRotation = 180;
                break;
            case ROTATION_270:
                encodeRotation = 270;
                break;
            default:
                encodeRotation = 0;
                break;
        }

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    boolean result = mChannelSession.videoLivePrepareCustom(YYApp.context, videoWidth, videoHeight,
                            frameRate, bitrate, encodePreset, cameraType, encodeRotation, encodeType);
                    YYSdkLogger.logDebug(this, "videoLivePrepare result %b, quality Custom", result);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.videoLivePrepare mChannelSession is null");
                }
            }
        });
    }

    public void setMixStreamConfig(final int width, final int height, final int bitrate, final int fps,
            final Map<Long, MediaInvoke.VideoLayout> layouts, final String sEx) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    Map<Long, MediaInvoke.VideoLayout> mLayouts = layouts;
                    // Null layouts and extra string are replaced inside the task, on the work
                    // thread.
                    if (mLayouts == null) {
                        mLayouts = new HashMap<Long, MediaInvoke.VideoLayout>();
                    }

                    String setEx = sEx;
                    if (setEx == null) {
                        setEx = new String();
                    }

                    YYSdkLogger.info(this,
                            "[call] MediaVideoImp.setMixStreamConfig: w %d, h %d, "
                                    + "bitrate %d, fps %d, layoutSize %d paramSize %d",
                            width, height, bitrate, fps, mLayouts.size(), setEx.length());

                    mChannelSession.setMixStreamConfig(width, height, bitrate, fps, mLayouts, setEx);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.setMixStreamConfig mChannelSession is null");
                }
            }
        });
    }

    /**
     * Variant without the extra string; an empty string is sent in its place.
     */
    public void setMixStreamConfig(final int width, final int height, final int bitrate, final int fps,
            final Map<Long, MediaInvoke.VideoLayout> layouts) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    Map<Long, MediaInvoke.VideoLayout> mLayouts = layouts;
                    if (mLayouts == null) {
                        mLayouts = new HashMap<Long, MediaInvoke.VideoLayout>();
                    }

                    YYSdkLogger.info(this,
                            "[call] MediaVideoImp.setMixStreamConfig: w %d, h %d, bitrate %d, fps %d, layoutSize %d",
                            width, height, bitrate, fps, mLayouts.size());

                    mChannelSession.setMixStreamConfig(width, height, bitrate, fps, mLayouts, new String());
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.setMixStreamConfig mChannelSession is null");
                }
            }
        });
    }

    public void vodPlay(final String url) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    // With no app join active, joinLocalMedia is queued from inside this task, so
                    // vodPlay reaches the session before that local join runs.
                    if (!mIsAppJoinChannel) {
                        joinLocalMedia(0);
                    }

                    YYSdkLogger.info(this, "[call] MediaVideoImp.vodPlay: url %s", url);
                    mChannelSession.vodPlay(url);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.vodPlay mChannelSession is null");
                }
            }
        });
    }

    public void vodPause(final String url, final boolean pause) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.vodPause: pause %b", pause);
                    // The play count is read first; resuming (pause false) with no app join and at
                    // least one playback queues joinLocalMedia, whose task runs after this
                    // vodPause call.
                    long playCount = mChannelSession.handleInvoke(MediaInvoke.vodGetPlayCount());
                    if (!pause && !mIsAppJoinChannel && (playCount > 0)) {
                        joinLocalMedia(0);
                        YYSdkLogger.info(this, "[call] MediaVideoImp.vodPause: resume joinLocalMedia");
                    }
                    mChannelSession.vodPause(url, pause);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.vodPause mChannelSession is null");
                }
            }
        });
    }

    public void vodStop(final String url) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.vodStop");
                    // Sampled before vodStop, so a count of 1 means this stop ends the last
                    // playback: an app-joined session then only gets key 340 reset to 0, while a
                    // local-only session is left through leaveLocalMedia; counts above 1 change
                    // nothing.
                    long playCount = mChannelSession.handleInvoke(MediaInvoke.vodGetPlayCount());
                    mChannelSession.vodStop(url);
                    if (mIsAppJoinChannel) {
                        if (playCount == 1) {
                            final Map<Integer, Integer> map = new HashMap<Integer, Integer>();
                            map.put(340, 0);
                            setConfigs(0, map);
                        }
                    } else {
                        if (playCount == 1) {
                            leaveLocalMedia(0);
                        }
                    }
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.vodStop mChannelSession is null");
                }
            }
        });
    }

    public void vodSeek(final String url, final long position) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.vodSeek: pos %d", position);
                    mChannelSession.vodSeek(url, position);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.vodSeek mChannelSession is null");
                }
            }
        });
    }

    public void vodCache(final String url, final long startTime, final long endTime) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.vodCache: min %d, max %d", startTime, endTime);
                    mChannelSession.vodCache(url, startTime, endTime);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.vodCache mChannelSession is null");
                }
            }
        });
    }

    public void vodMuteLiveAudio(final boolean mute) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.vodMuteLiveAudio: mute %b", mute);
                    mChannelSession.vodMuteLiveAudio(mute);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.vodMuteLiveAudio mChannelSession is null");
                }
            }
        });
    }

    public void updateEncoderInfo(final int appId, final int bitrate, final int fps, final int width, final int height) {
        // Encoder statistics reach the session in post order with other queued work.
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    YYSdkLogger.info(this,
                            "[call] MediaVideoImp.updateEncoderInfo "
                                    + "appId %d bitRate %d frameRate %d width %d height %d",
                            appId, bitrate, fps, width, height);
                    mChannelSession.updateEncoderInfo(appId, bitrate, fps, width, height);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.updateEncoderInfo mChannelSession is null");
                }
            }
        });
    }

    /**
     * Private copy of the log path bytes, written by setLogFilePath and read by the
     * session-creating task.
     */
    private byte[] mLogFilePath = null;
    @Override
    public void init(Context context, SDKParam.AppInfo info) {
        synchronized (this) {
            // mIsLoadLib is static, so once any instance has loaded the libraries, further init
            // calls return here without starting threads for this instance.
            if (mIsLoadLib) {
                YYSdkLogger.info(this, "[call] ignore duplicated MediaVideoImp.init");
                return;
            }

            int result = 0;
            // loadLibray codes (0, or 1 to 4) are OR-ed within a group and offset by group: the
            // first library failing with UnsatisfiedLinkError (2) and the second with
            // SecurityException (1) gives 2 | 1 = 3, reported as 1003.
            result = loadLibray("ffmpeg-neon");
            result |= loadLibray("Ittiamhevcdec");
            if (result != 0) {
                result += 1000;
                mStatWrap.onLoadLibraryResult(result);
                return;
            }

            // Second group is offset by 3000: audiocodec returning 2 and audioengine returning 4
            // gives 6, reported as 3006.
            result = loadLibray("audiocodec");
            result |= loadLibray("audioengine");

            if (result != 0) {
                result += 3000;
                mStatWrap.onLoadLibraryResult(result);
                return;
            }

            // Offset 2000 for transsdk and 4000 for both yyvideoplayer and yymedia; each failing
            // group stops init before the threads start.
            result = loadLibray("transsdk");
            if (result != 0) {
                result += 2000;
                mStatWrap.onLoadLibraryResult(result);
                return;
            }

            result = loadLibray("yyvideoplayer");
            if (result != 0) {
                result += 4000;
                mStatWrap.onLoadLibraryResult(result);
                return;
            }

            result = loadLibray("yymedia");
            if (result != 0) {
                result += 4000;
                mStatWrap.onLoadLibraryResult(result);
                return;
            }

            if (result != 0) {
                result += 2000;
                mStatWrap.onLoadLibraryResult(result);
                return;
            }

            // Set only after each group loaded; the success result 0 is reported as well.
            mIsLoadLib = true;
            mStatWrap.onLoadLibraryResult(result);
        }

        // Registers this instance so that runOnGarvaToThread receives ViewLiveStatManager's tasks.
        ViewLiveStatManager.getInstace().setISetThreadToPool(this);

        mContext = context;
        // Each service is created once and kept across repeated init calls; deInit releases and
        // nulls both.
        if (mYYMediaService == null) {
            mYYMediaService = new YYMediaService(mContext);
            mYYMediaService.init();
        }

        if (mYYPowerService == null) {
            mYYPowerService = new YYPowerService(mContext);
            mYYPowerService.register();
        }

        // Must come before initMediaInterface because the posted task reads mLogFilePath.
        setLogFilePath(info.logPath);
        // Join flags and static ids start cleared for each init.
        mIsAppJoinChannel = false;
        mIsSignalJoinSuccess = false;
        mUid = 0;
        mSid = 0;
        mSubSid = 0;
        // Order matters: the thread must exist before initMediaInterface posts its task and before
        // addYYHandlerMgr registers mHandler.
        initWorkThread();
        initMediaInterface();

        GLVersionUtils.holdGLVersion(mContext);
        HwCodecConfig.HoldMediaVideo(this);
        new HwCodecConfig().AsyncLoad(mContext);

        // Starts the self-rescheduling Wi-Fi poll; the first run comes after the current interval.
        submitDelayTask(mUpdateWifiInfoTask, mUpdateWifiInterval);
        addYYHandlerMgr(YYHandlerMgr.instance());

        YYSdkLogger.info(this, "[call] MediaVideoImp.init success");
    }

    void setLogFilePath(byte[] logPath) {
        // Copies the bytes so later changes to the caller's array do not reach the stored path;
        // null or empty input leaves the previous path in place.
        if (logPath != null && logPath.length > 0) {
            byte[] path = new byte[logPath.length];
            System.arraycopy(logPath, 0, path, 0, path.length);
            mLogFilePath = path;
        }
    }

    @Override
    public void liveSwitchAnchorSys(final boolean isUseNewSys) {
        // Posted like the other live-system setters, so the switch applies in queue order.
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.liveSwitchAnchorSys(isUseNewSys);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.liveSwitchAnchorSys mChannelSession is null");
                }
            }
        });
    }

    public void liveSetPublishConfig(final int appId, String publishStreamName,
            Map<Integer, Integer> streamCfg) {

        // A null stream name becomes empty and a null config becomes an empty map before queuing.
        if (publishStreamName == null) {
            publishStreamName = "";
        }

        if (streamCfg == null) {
            streamCfg = new HashMap<Integer, Integer>();
        }

        final String myPublishStreamName = publishStreamName;
        final Map<Integer, Integer> mystreamCfg = streamCfg;

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    YYSdkLogger.info(this,
                            "[call] MediaVideoImp.liveSetPublishConfig "
                                    + "appId=%d publishStreamName=%s streamCfg.size=%d", appId, myPublishStreamName,
                            mystreamCfg.size());
                    mChannelSession.liveSetPublishConfig(appId, myPublishStreamName, mystreamCfg);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.liveSetPublishConfig mChannelSession is null");
                }
            }
        });
    }

    @Override
    public void notifyHardwareCodecConfigured(boolean h264DecodeOn, boolean h264EncodeOn, boolean h265DecodeOn,
            boolean h265EncodeOn) {
        // Pure notification: packs the four hardware codec flags into one object and broadcasts it
        // as message 120 without touching the session.
        MediaVideoMsg.HardwareCodecConfig config = new MediaVideoMsg.HardwareCodecConfig();
        config.h264DecodeOn = h264DecodeOn;
        config.h264EncodeOn = h264EncodeOn;
        config.h265DecodeOn = h265DecodeOn;
        config.h265EncodeOn = h265EncodeOn;
        sendMessage(120, config);
    }

    @Override
    public void onCoefficientOfVariationOfRenderInterval(long topSid, long streamId, long timestampMs, double CV) {
        // Values are copied to finals for capture; the session call is dropped without a log when
        // no session exists.
        final long myTopSid = topSid;
        final long myStreamId = streamId;
        final long myTimestampMs = timestampMs;
        final double myCV = CV;

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.onCoefficientOfVariationOfRenderInterval(myTopSid, myStreamId, myTimestampMs, myCV);
                }
            }
        });
    }

    @Override
    public void onFirstFrameRenderNotify(long topSid, long streamId, long timestampMs, long firstFrameRenderDur,
            int numFramesDropped) {
        // Maps the renderer's arguments onto message fields: topSid to userGroupId,
        // numFramesDropped to eatenFrames, the render duration to firstFrameToRenderInMilliSec,
        // then sends message 126.
        MediaVideoMsg.FirstFrameRenderNotify notify = new MediaVideoMsg.FirstFrameRenderNotify();
        notify.userGroupId = topSid;
        notify.streamId = streamId;
        notify.happenTime = timestampMs;
        notify.eatenFrames = numFramesDropped;
        notify.firstFrameToRenderInMilliSec = firstFrameRenderDur;

        sendMessage(126, notify);
    }

    @Override
    public void onViewPlayEventNotify(final long topsid, final long subsid, final int eventType, final long timeMs) {

        YYSdkLogger.info(this, "[videoPlay] onViewPlayEventNotify userGroupId %d streamId %d eventType %d happenTime %d",
                topsid, subsid, eventType, timeMs);
        // Logged on the caller's thread, then forwarded to the session from the work thread.
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.onViewPlayEventNotify(topsid, subsid, eventType, timeMs);
                }
            }
        });
    }

    @Override
    public void onFirstFrameSeeNotify(long topSid, long streamId, long timestampMs) {
        // Broadcast only as message 136; the session is not informed of this event.
        MediaVideoMsg.FirstFrameSeeInfo info = new MediaVideoMsg.FirstFrameSeeInfo();
        info.userGroupId = topSid;
        info.streamId = streamId;
        info.happenTime = timestampMs;
        sendMessage(136, info);

    }

    @Override
    public void onVideoRenderNotify(ArrayList<VideoRenderNotify> renders) {
        // Runs on the caller's thread; the shallow copy shields the session from later changes to
        // the caller's list but not to the elements themselves.
        ArrayList<VideoRenderNotify> notifys = new ArrayList<VideoRenderNotify>(renders);
        ChannelSession channel = mChannelSession;
        if (null != channel) {
            channel.onVideoRenderNotify(notifys);
        }
    }

    @Override
    public void onHardwareDecodeErrorNotify(long topSid, long streamId, int errorType) {
        // Broadcast as message 138 with the error type and stream identifiers; the session is not
        // called.
        MediaVideoMsg.HardwareDecodeErrorInfo info = new MediaVideoMsg.HardwareDecodeErrorInfo();
        info.errorType = errorType;
        info.groupId = topSid;
        info.streamId = streamId;
        sendMessage(138, info);

    }

    public void onHardwareDecodeWrongFrameNotify(long topSid, String streamJsonParams, byte[] data, byte[] ppspps) {
        // Fields are filled as topSid to streamId, data to header and ppspps to data, then sent as
        // message 139.
        MediaVideoMsg.HardwareDecodeWrongFrameInfo info = new MediaVideoMsg.HardwareDecodeWrongFrameInfo();
        info.streamId = topSid;
        info.name = streamJsonParams;
        info.header = data;
        info.data = ppspps;
        sendMessage(139, info);

    }

    @Override
    public void liveGetStreamLineInfo(Map<Integer, ArrayList<MediaInvoke.LiveStreamInfo>> appidToStream) {
        // A null map becomes empty before the task is queued.
        if (appidToStream == null) {
            appidToStream = new HashMap<Integer, ArrayList<MediaInvoke.LiveStreamInfo>>();
        }

        final Map<Integer, ArrayList<MediaInvoke.LiveStreamInfo>> myAppidToStream = appidToStream;
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.liveGetStreamLineInfo stream size %d",
                            myAppidToStream.size());
                    mChannelSession.liveGetStreamLineInfo(myAppidToStream);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.liveGetStreamLineInfo mChannelSession is null");
                }
            }
        });
    }

    /**
     * openRtmp is a boxed Boolean passed through unchanged; null strings become empty inside the
     * task.
     */
    public void setPublishRtmpParam(final Boolean openRtmp, String destUrl, String playPath) {
        final String myDestUrl = destUrl;
        final String myPlayPath = playPath;
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    String url = myDestUrl;
                    if (url == null) {
                        url = new String();
                    }

                    String path = myPlayPath;
                    if (path == null) {
                        path = new String();
                    }

                    YYSdkLogger.info(this, "[call] MediaVideoImp.setPublishRtmpParam openRtmp %B destUrl %s playPath %s",
                            openRtmp, url, path);
                    mChannelSession.setPublishRtmpParam(openRtmp, url, path);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.setPublishRtmpParam mChannelSession is null");
                }
            }
        });
    }

    @Override
    public void runOnGarvaToThread(Runnable task) {
        // Runs the task on ProtoThreadPool, not on the media work thread; null tasks are ignored.
        if (task != null) {
            ProtoThreadPool.getInstance().addTask(task);
        }
    }

    public void changeVideoBroadCastGroup(int userGroupId, long subSid) {
    }

    private YYMediaService mYYMediaService = null;
    private YYPowerService mYYPowerService = null;

    private Handler mHandler;
    private YYHandlerMgr mHandlerMgr;

    public Context getAppContext() {
        return mContext;
    }

    private Context mContext = null;

    /**
     * Tries up to three times, stopping at the first success; the return is the code of the last
     * attempt: 0 success, 1 SecurityException, 2 UnsatisfiedLinkError, 3 NullPointerException, 4
     * any other Throwable. A failure followed by success yields 0.
     */
    private int loadLibray(String name) {
        int result = 0;

        for (int i = 0; i < 3; ++i) {
            try {
                YYMediaJni.loadLibrary(name);
                result = 0;
                // The load-attempted flag is set on every attempt, success or failure.
                mStatWrap.setHasLoadLibrary(true);
                YYSdkLogger.info(this, "%s LoadLibrary success!", name);
                break;
            } catch (UnsatisfiedLinkError e) {
                result = 2;
                mStatWrap.setHasLoadLibrary(true);
                YYSdkLogger.info(this, "[call] mediavideoImp LoadLibrary failed, UnsatisfiedLinkError "
                        + (e.getMessage() == null ? "null" : e.getMessage()));
            } catch (SecurityException e) {
                result = 1;
                mStatWrap.setHasLoadLibrary(true);
                YYSdkLogger.info(this, "[call] mediavideoImp LoadLibrary failed, SecurityException "
                        + (e.getMessage() == null ? "null" : e.getMessage()));
            } catch (NullPointerException e) {
                result = 3;
                mStatWrap.setHasLoadLibrary(true);
                YYSdkLogger.info(this, "[call] mediavideoImp LoadLibrary failed, NullPointerException "
                        + (e.getMessage() == null ? "null" : e.getMessage()));
            } catch (Throwable e) {
                result = 4;
                mStatWrap.setHasLoadLibrary(true);
                YYSdkLogger.info(this, "[call] mediavideoImp LoadLibrary failed, " + e);
            }
        }

        return result;
    }

    @Override
    public void addYYHandlerMgr(YYHandlerMgr pHandlerMgr) {
        if (pHandlerMgr == null) {
            YYSdkLogger.info(this, "[call] MediaVideoImp.addYYHandlerMgr fail");
            return;
        }

        YYSdkLogger.info(this, "[call] MediaVideoImp.addYYHandlerMgr success");
        mHandlerMgr = pHandlerMgr;
        mHandlerMgr.add((YYHandler) mHandler);
    }

    /**
     * Order matters: polling is cancelled while mThreadHandler still exists, the YYHandler is
     * unregistered, then the teardown task is queued ahead of the terminate task so that waiting
     * on the flag covers session teardown. Static ids and flags are reset afterwards so a new init
     * starts cleared.
     */
    public void deInit() {
        if (!mIsLoadLib) {
            YYSdkLogger.error(this, "[call] library failed, MediaVideoImp.deInit.");
            return;
        }

        if (mYYMediaService != null) {
            mYYMediaService.deInit();
        }

        if (mYYPowerService != null) {
            mYYPowerService.unRegister();
        }

        // Releases the shared hardware decoder pool before the session is torn down.
        HardDecoderPool.release();

        // Stop wifi info updating
        removeDelayTask(mUpdateWifiInfoTask);

        if (mHandlerMgr != null) {
            mHandlerMgr.remove((YYHandler) mHandler);
        }

        deinitMediaInterface();
        deinitWorkThread();
        mIsAppJoinChannel = false;
        mIsSignalJoinSuccess = false;
        mIsLoadLib = false;
        mUid = 0;
        mSid = 0;
        mSubSid = 0;
        mYYMediaService = null;
        mYYPowerService = null;
        mHandlerMgr = null;
        mContext = null;
        // Cleared so the next deinit's wait starts from false.
        mTerminateFlag = false;
        // Reset so the first RSSI read after a new init is forwarded unless it equals 0.
        mLastRssi = 0;
        YYSdkLogger.info(this, "[call] MediaVideoImp.deInit success");
    }

    public void setMediaLogCallback(IMediaLogCallback logCallback) {
        MediaInterface.setMediaLogCallback(logCallback);
        YYSdkLogger.info(this, "[call] MediaVideoImp.setMediaLogCallback.");
    }

    public int getPublishInitialBitRate(int bitrateLevel, int dimensionLevel) {
        synchronized (this) {
            if (mChannelSession != null) {
                // -1 marks a missing session.
                YYSdkLogger.info(this,
                        "[call] MediaVideoImp.getPublishInitialBitRate definitionLevel %d maxBitRate %d",
                        bitrateLevel, dimensionLevel);
                return mChannelSession.getPublishInitialBitRate(bitrateLevel, dimensionLevel);
            } else {
                YYSdkLogger.info(this, "[call] MediaVideoImp.getPublishInitialBitRate mChannelSession is null");
            }

            return -1;
        }
    }

    public void onAppBackground(final boolean isBackground) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.onAppBackground %b", isBackground);

        submitTask(new Runnable() {
            @Override
            public void run() {
                // The interval switch and the MediaInterface event both run on the work thread,
                // which also reads mUpdateWifiInterval when the poll reschedules; a native
                // UnsatisfiedLinkError is handed to the session instead of propagating out of the
                // task.
                if (mMediaInterface != null && mChannelSession != null) {
                    try {
                        updateByAppGround(isBackground);

                        if (isBackground) {
                            mMediaInterface.handleAppBackgroundEvent();
                        } else {
                            mMediaInterface.handleAppForegroundEvent();
                        }
                    } catch (UnsatisfiedLinkError err) {
                        mChannelSession.onCatchError("MediaVideoImp.onAppBackground", err);
                    }
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.onAppBackground mMediaInterface is null");
                }
            }
        });
    }

    /**
     * Wraps the ratio and broadcasts it as message 119.
     */
    public void notifyEncodeSlow(float ratio) {
        MediaVideoMsg.EncodeSlowInfo info = new MediaVideoMsg.EncodeSlowInfo();
        info.encodeRate = ratio;
        sendMessage(119, info);
    }

    public void unprepare() {
        YYSdkLogger.info(this, "[call] MediaVideoImp.unprepare");

        // Queued; when called from inside a work-thread task it runs only after that task ends.
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    boolean result = mChannelSession.Unprepare();
                    YYSdkLogger.logDebug(this, "unprepare result %b", result);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.unprepare mChannelSession is null");
                }
            }
        });
    }

    public void updateByAppGround(boolean background) {
        // Changes only the delay used at the next reschedule; the already scheduled poll keeps its
        // old delay.
        if (background) {
            mUpdateWifiInterval = mBackgroudUpdateWifiInterval;
        } else {
            mUpdateWifiInterval = mForegroudUpdateWifiInterval;
        }
    }

    public int getRunningData(final int dataType) {
        if (!mIsLoadLib) {
            YYSdkLogger.error(this, "library failed, MediaVideoImp.getInnerRunData.");
            return -1;
        }
        synchronized (this) {
            if (mChannelSession != null) {
                // Only type 100 is queried from the session; 200 and 220 to 223 answer 1, 201 to
                // 203 answer 0, anything else -1. -1 also returns when libraries are not loaded or
                // no session exists.
                switch (dataType) {
                    case 100:
                        return mChannelSession.getRunningData(dataType);
                    case 200:
                        return 1;
                    case 201:
                    case 202:
                    case 203:
                        return 0;
                    case 220:
                    case 221:
                    case 222:
                    case 223:
                        return 1;
                    default:
                        return -1;
                }
            } else {
                YYSdkLogger.info(this, "[call] MediaVideoImp.getInnerRunData mChannelSession is null");
            }

            return -1;
        }
    }

    @Override
    public int getConfig(int configType) {
        if (!mIsLoadLib) {
            YYSdkLogger.error(this, "library failed, MediaVideoImp.getCommonConfig.");
            return -1;
        }

        synchronized (this) {
            if (mChannelSession != null) {
                // -1 for unloaded libraries or a missing session; otherwise the session's value
                // for configType.
                return mChannelSession.getConfig(configType);
            } else {
                YYSdkLogger.info(this, "[call] MediaVideoImp.getConfig mChannelSession is null");
            }

            return -1;
        }
    }

    public void onServiceType(final int type) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.onServiceType %d", type);

        // Synchronous on the caller's thread, unlike setServiceType, which posts the same session
        // call.
        ChannelSession session = mChannelSession;
        if (session != null) {
            session.onServiceType(type);
        } else {
            YYSdkLogger.info(this, "[call] MediaVideoImp.onServiceType mChannelSession is null");
        }
    }

    public void onServiceType(LoginEvent.ETSpecApType type) {
        // Unwraps the event's type field and delegates to the int overload.
        onServiceType(type.type);
    }

    public WifiInfo getWifiInfo() {
        // Any exception, such as a missing permission, is logged and yields null, as do a missing
        // context or Wi-Fi manager.
        try {
            Context context = getAppContext();
            if (context == null) {
                return null;
            }

            WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (manager == null) {
                return null;
            }

            return manager.getConnectionInfo();
        } catch (Exception e) {
            YYSdkLogger.info(this, "[call] getWifiInfo exception %s", e.getMessage());
        }

        return null;
    }

    private int mLastRssi = 0;
    /**
     * Self-rescheduling poll on the work thread: forwards RSSI only when it differs from the last
     * forwarded value and a session exists, then posts itself again after mUpdateWifiInterval.
     * When getWifiInfo returns null it returns before rescheduling, ending the chain until init
     * posts it again.
     */
    private Runnable mUpdateWifiInfoTask = new Runnable() {
        @Override
        public void run() {
            WifiInfo info = getWifiInfo();
            if (info == null) {
                return;
            }

            int rssi = info.getRssi();
            // Example: last 0 and a reading of -55 forwards -55; a second reading of -55 is only
            // logged. Without a session mLastRssi stays unchanged, so the first reading after the
            // session appears is forwarded.
            if (mLastRssi != rssi && mChannelSession != null) {
                mChannelSession.updateWifiInfo(rssi);
                mLastRssi = rssi;
                mLastRssi = rssi;
            } else {
                YYSdkLogger.info(this, "[call] mUpdateWifiInfoTask mChannelSession is null or lastrssi = rssi(%d)",
                        rssi);
            }

            // Reposting the same Runnable instance lets removeDelayTask cancel the whole chain
            // with one call.
            submitDelayTask(this, mUpdateWifiInterval);
        }
    };

    public int getActuallyBitrate() {
        synchronized (this) {
            // Returns 0 without a session; getActuallyFps, getTickCount and setBitRate below
            // follow the same rule.
            if (null != mChannelSession) {
                return mChannelSession.getActuallyBitrate();
            }
            return 0;
        }
    }

    public int getActuallyFps() {
        synchronized (this) {
            if (null != mChannelSession) {
                return mChannelSession.getActuallyFps();
            }
            return 0;
        }
    }

    public int getTickCount() {
        synchronized (this) {
            if (null != mChannelSession) {
                return mChannelSession.getTickCount();
            }
            return 0;
        }
    }

    public int setBitRate(int bitrate) {
        synchronized (this) {
            if (null != mChannelSession) {
                return mChannelSession.setBitrate(bitrate);
            }
            return 0;
        }
    }

    public void setFlvParam(final int from, final long sid, final int cookie, final int uri, final String value,
            final int proxyCount, final int softDecoder) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.setFlvParam");

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    // A null value string becomes empty inside the task; the boolean result is
                    // only logged.
                    String str = value;
                    if (str == null) {
                        str = new String();
                    }

                    boolean result = mChannelSession.setFlvParam(from, sid, cookie, uri, str, proxyCount,
                            softDecoder);
                    YYSdkLogger.info(this, "setFlvParam result %b", result);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.setFlvParam mChannelSession is null");
                }
            }
        });
    }

    /**
     * mIsAppJoinChannel is set by the join overloads and cleared by leave, init and deInit;
     * mIsSignalJoinSuccess mirrors the last signalling join result and goes to the session with
     * each ping response.
     */
    private boolean mIsAppJoinChannel = false;
    private boolean mIsSignalJoinSuccess = false;

    /**
     * Returns false regardless of state; the lock has no other effect here.
     */
    public boolean pauseEncode() {
        synchronized (this) {
            return false;
        }
    }

    public boolean resumeEncode() {
        synchronized (this) {
            return false;
        }
    }

    public void SetVoiceBeauify(final int semitone, final float smooth, final float level) {
        // semitone, smooth and level reach the session unchanged when the task runs.
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.SetVoiceBeauify(semitone, smooth, level);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.SetVoiceBeauify mChannelSession is null");
                }
            }
        });
    }

    public void SetVoiceBeauifyEnable(final boolean enable) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.SetVoiceBeauifyEnable(enable);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.SetVoiceBeauifyEnable mChannelSession is null");
                }
            }
        });
    }

    @Override
    public void pushEncodedVideoData(final FrameNode node) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                // release follows the push inside the same task; when no session exists, neither
                // call happens.
                if (mChannelSession != null) {
                    mChannelSession.pushEncodedVideoData(node);
                    node.release();
                }
            }
        });
    }

    public void pushPcmAudioData(final byte[] data, final int connectId, final int timestamp, final int denoiseEnable) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                // PCM data is captured by reference and dropped without a log when no session
                // exists.
                if (mChannelSession != null) {
                    mChannelSession.pushPcmAudioData(data, connectId, timestamp, denoiseEnable);
                }
            }
        });
    }

    public void pushEncodedAudioData(final byte[] data, final int dataLen, final int seq, final int encodeType) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.pushEncodedAudioData(data, dataLen, seq, encodeType);
                }
            }
        });
    }

    public void startEncodedVideoLive(final int appid, final int encodeType, final int videoWidth,
            final int videoHeight, final int frameRate, final int bitrate) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    YYSdkLogger.info(this,
                            "[call] MediaVideoImp.StartEncodedVideo %d %d w-h(%d %d) framerate %d bitrate %d",
                            appid, encodeType, videoWidth, videoHeight, frameRate, bitrate);
                    // Dimensions, frame rate and bitrate pass through unchanged, with a fixed
                    // third argument inserted between the encode type and the width.
                    mChannelSession.encodedVideoLiveStart(appid, encodeType, 2, videoWidth, videoHeight, frameRate,
                            bitrate);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.startEncodedVideoLive mChannelSession is null");
                }
            }
        });
    }

    public void stopEncodedVideoLive(final int AppId) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.stopEncodedVideoLive %d", AppId);
                    // Stops the encoded video live for the given AppId on the work thread.
                    mChannelSession.encodedVideoLiveStop(AppId);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.stopEncodedVideoLive mChannelSession is null");
                }
            }
        });
    }

    public void startEncodedAudioLive(final int channels, final int sampleRate) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    YYSdkLogger.info(this, "[call] MediaVideoImp startEncodedAudioLive %d,%d ", channels, sampleRate);
                    // Channels and sample rate pass to the session unchanged.
                    mChannelSession.encodedAudioLiveStart(channels, sampleRate);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.startEncodedAudioLive mChannelSession is null");
                }
            }
        });
    }

    public void stopEncodedAudioLive() {
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.stopEncodedAudioLive");
                    mChannelSession.encodedAudioLiveStop();
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.stopEncodedAudioLive mChannelSession is null");
                }
            }
        });
    }

    public void PushOuterAudioData(final byte[] data, final int mixType, final int sampleRate, final int channel) {
        // Outer PCM is queued with no null-session log; the array is handed over by reference.
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.PushOuterAudioData(data, mixType, sampleRate, channel);
                }
            }
        });
    }

    @Override
    public void EnableStereoPlayWhenHeadsetIn(boolean enable) {
        // Applied synchronously under the monitor.
        YYSdkLogger.info(this, "[call] MediaVideoImp.EnableStereoPlayWhenHeadsetIn");
        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.EnableStereoPlayWhenHeadsetIn(enable);
            }
        }
    }

    public int getNetWorkType() {
        // Returns NET_TYPE_UNKNOWN (0x7F) when context or manager is missing, 2 when no network is
        // active or available, NET_TYPE_WIFI (0) for Wi-Fi, the mobile state from YYMediaService
        // for cellular, and 0x7F for other types.
        Context context = getAppContext();
        if (context == null) {
            return 0x7F;
        }

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return 0x7F;
        }

        NetworkInfo info = manager.getActiveNetworkInfo();
        if ((info == null) || (!info.isAvailable())) {
            return 2;
        }

        switch (info.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
                return YYMediaService.getMobileNetworkState(context);

            case ConnectivityManager.TYPE_WIFI:
                return NET_TYPE_WIFI;

            default:
                return NET_TYPE_UNKNOWN;
        }
    }

    private static final int NET_TYPE_WIFI = 0x00;
    private static final int NET_TYPE_UNKNOWN = 0x7F;

    public IProtoMgr getProtoMgrImpl() {
        return mProtoMgr;
    }

    public long getImsi() {
        // Parses the subscriber id as a decimal long; a missing context, manager or id, an empty
        // id, a denied permission or a non-numeric id all give 0.
        long result = 0;

        try {
            Context context = getAppContext();
            if (context == null) {
                return result;
            }

            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager == null) {
                return result;
            }

            String imsi = manager.getSubscriberId();
            if ((imsi == null) || imsi.isEmpty()) {
                return result;
            }

            result = Long.parseLong(imsi);
        } catch (Exception e) {
            YYSdkLogger.info(this, "[call] getImsi exception %s", e.getMessage());
        }

        return result;
    }

    public void onServiceLinkConnected() {
        YYSdkLogger.info(this, "[call] MediaVideoImp.onServiceLinkConnected");

        // Posted, so the link-connected notice reaches the session after queued work.
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.onServiceLinkConnected();
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.onServiceLinkConnected mChannelSession is null");
                }
            }
        });

    }

    public void sidForward(final int appId, final long sid, final long subSid, final int lineId, final boolean start,
            final long modelType) {
        YYSdkLogger.info(this,
                "[call] MediaVideoImp.sidForward appId=%d, sid=%d, "
                        + "subSid=%d, lineId=%d, start=%b, modelType=%d",
                appId, sid, subSid, lineId, start, modelType);

        // The forward result is only logged; callers receive nothing.
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    boolean result = mChannelSession.sidForward(appId, sid, subSid, lineId, start, modelType);
                    YYSdkLogger.info(this, "sidForward result %b", result);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.sidForward mChannelSession is null");
                }
            }
        });
    }

    /**
     * Five-argument form sends modelType 0.
     */
    public void sidForward(final int appId, final long sid, final long subSid, final int lineId, final boolean start) {
        YYSdkLogger.info(this,
                "[call] MediaVideoImp.sidForward appId=%d, sid=%d, "
                        + "subSid=%d, lineId=%d, start=%b",
                appId, sid, subSid, lineId, start);

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    boolean result = mChannelSession.sidForward(appId, sid, subSid, lineId, start, 0);
                    YYSdkLogger.info(this, "sidForward result %b", result);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.sidForward mChannelSession is null");
                }
            }
        });
    }

    private boolean mIsUserOpenmic = false;

    public void onChangeFolderRes(SessEvent.ETChangeFolderRes res) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.onChangeFolderRes %d", res.mSid);
        // Only result 200 switches; the target sub-channel id is 0 under the reported sid.
        if (res.mRes == 200) {
            channgeSubchannel(res.mSid, 0);
        }
    }

    /**
     * Forwards one role update per sub-channel entry, all for rolers.mUid, on the caller's thread.
     */
    public void onChannelRolers(SessEvent.ETSessChannelRolers rolers) {
        if (rolers == null) {
            YYSdkLogger.info(this, "onChannelRolers et=null");
            return;
        }

        YYSdkLogger.info(this, "ETSessChannelRolers mTopSid = %d mUid = %d mRolers.size = %d", rolers.mTopSid,
                rolers.mUid, rolers.mRolers.size());
        for (SessEvent.SubChannelRoler roler : rolers.mRolers) {
            mChannelSession.onSessUInfo(rolers.mUid, roler.mSubSid, roler.mRoler);
        }
    }

    public void onGetRawProtoInfo(SessEvent.ETSessProtoPacket packet) {
        onSessProtoPacket(packet);
    }

    public void onJoinChannelRes(SessEvent.ETSessJoinRes res) {
        // Stores the signalling result before branching so ping responses report it; on failure it
        // unprepares only when the failed channel matches the stored sid and subSid, so stored
        // 10/20 with a failure for 10/21 leaves prepared state alone.
        synchronized (this) {
            mIsSignalJoinSuccess = res.mSuccess;
        }

        if (res.mSuccess) {
            onJoinRes(res.mRootSid, res.mSubSid);
        } else {
            YYSdkLogger.info(this, "[call] join channel failed");
            if (mSid == res.mRootSid && mSubSid == res.mSubSid) {
                YYSdkLogger.info(this, "[call] join channel failed,unprepare");
                unprepare();
            }
        }
    }

    /**
     * Ignored unless the app joined; otherwise resends key 304 with the current crash-based value.
     */
    public void onJoinRes(long topSid, long subSid) {
        synchronized (this) {
            if (!mIsAppJoinChannel) {
                YYSdkLogger.info(this,
                        "[call] MediaVideoImp.onJoinRes signal join channel success but app not join channel, sid:%d, subSid:%d.",
                        topSid, subSid);
                return;
            }
        }

        YYSdkLogger.info(this, "[call] MediaVideoImp.onJoinRes uid %d m_uid:%d sid:%d subsid:%d",
                LoginData.getInstance().getUid(), mUid, topSid, subSid);
        int isUseHardDecode = (HwCodecConfig.IsPrevH264DecoderCrashed() || HwCodecConfig.IsPrevH265DecoderCrashed())
                ? 1 : 0;
        Map<Integer, Integer> map = new HashMap<Integer, Integer>();
        map.put(304, isUseHardDecode);
        setConfigs(0, map);
    }

    public void onLoginNGRes(LoginEvent.LoginResNGEvent event) {
        YYSdkLogger.info(this, "[call] onLoginNgRes rescode %d wanIp %d", event.uSrvResCode, event.uMyIp);
        // Server code 200 records a successful AP login and passes the WAN IP and logged-in uid to
        // the session; any other code only records a failed login.
        if (event.uSrvResCode == 200) {
            synchronized (this) {
                mStatWrap.onApLogin(true);
            }
            LoginData data = LoginData.getInstance();
            onProtoLinkConnected(event.uMyIp, data.getUid());
        } else {
            synchronized (this) {
                mStatWrap.onApLogin(false);
            }
        }
    }

    public void onLoginWanIp(int wanIp, int isp) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.onLoginWanIp wanIp %d isp %d", wanIp, isp);
        ChannelSession session = mChannelSession;
        if (session != null) {
            session.updateLbsWanIp(wanIp, isp);
        } else {
            YYSdkLogger.info(this, "[call] MediaVideoImp.onLoginWanIp mChannelSession is null");
        }
    }

    public void onLoginWanIpInfo(LoginEvent.ETWanIPInfoEvent event) {
        onLoginWanIp(event.mWanip, event.mIsp);
    }

    public void onPingSdkRes(LoginEvent.ETLoginPingSdkWithDataBinRes res) {
        // Local receive time is taken first, then the ping is unmarshalled for its stamp; the
        // session gets request, native receive, response and local times together with the join
        // flag.
        long currentTimeMillis = System.currentTimeMillis();
        MediaEvent.METMedia2SignalPing ping = new MediaEvent.METMedia2SignalPing();
        ping.unmarshall(res.binData);
        int stamp = ping.stamp;
        long reqTime = res.reqTime;
        long cppRecvTime = res.cppRecvTime;
        long resTime = res.resTime;
        int apIp = res.apIp;
        int apLinkStatus = res.apLinkStatus;
        int rtt = res.rtt;
        int recvTime = res.recvTime;
        boolean noRes = res.noRes;
        boolean isSignalJoinSuccess = mIsSignalJoinSuccess;
        ChannelSession session = mChannelSession;
        if (session != null) {
            session.onMedia2SignalPingRes(stamp, reqTime, cppRecvTime, resTime, currentTimeMillis, apIp,
                    apLinkStatus, rtt, recvTime, noRes, isSignalJoinSuccess);
            YYSdkLogger.info(this, "[sigMod] onPingSdkRes stamp %d sjrReq %d scrReq %d sjrRsp %d mjrRsp %d", stamp,
                    reqTime, cppRecvTime, resTime, currentTimeMillis);
        } else {
            YYSdkLogger.info(this, "[sigMod] MediaVideoImp.onPingSdkRes mChannelSession is null");
        }
    }

    public void onProtoLinkConnected(int wanIp, long uid) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.onProtoLinkConnected wanIp %d", wanIp);
        ChannelSession session = mChannelSession;
        if (session != null) {
            session.onProtoLinkConnected(wanIp, uid);
        } else {
            YYSdkLogger.info(this, "[call] MediaVideoImp.onProtoLinkConnected mChannelSession is null");
        }
    }

    public void onSessKickOffInfo(SessEvent.ETSessKickoff kickoff) {
        YYSdkLogger.info(this, "[call] onSessKickOffInfo %d %d %d %d %d %d", kickoff.uid, kickoff.sid, kickoff.admin,
                kickoff.toCh, kickoff.secs, kickoff.kickType);
        LoginData data = LoginData.getInstance();
        long toCh = kickoff.toCh;
        // Switches only when the target is neither 0 nor -1 and the kicked uid is the logged-in
        // user; toCh becomes the top sid and the kick's sid the sub sid.
        if (toCh != 0 && toCh != -1 && data.getUid() == kickoff.uid) {
            channgeSubchannel(kickoff.toCh, kickoff.sid);
        }
    }

    public void onSessProtoPacket(SessEvent.ETSessProtoPacket packet) {
        // Logs uri split into its value shifted right by 8 and its low byte, e.g. 0x1234 logs 18
        // and 52; the full uri goes to the session.
        YYSdkLogger.info(this, "[sigMod] MediaVideoImp.onSessProtoPacket uri:%d %d", packet.uri >> 8,
                packet.uri & 0xff);
        ChannelSession session = mChannelSession;
        if (session != null) {
            session.signal2Media(packet.uri, packet.proto);
        } else {
            YYSdkLogger.info(this, "[sigMod] MediaVideoImp.onSessProtoPacket mChannelSession is null");
        }
    }

    public void onSessUInfo(SessEvent.ETSessUInfo info) {
        StringBuilder builder = new StringBuilder();
        // For each user entry, the name bytes under key 100 are read, and the role bytes under key
        // 106 are unmarshalled into SessUserRole when non-empty; each sub-channel role is
        // forwarded with the entry's uid, while empty role bytes forward nothing.
        for (SessEvent.SessUInfoKeyVal keyVal : info.uinfos) {
            byte[] nameBytes = keyVal.getStrVal(100);
            builder.append(new String(nameBytes));
            builder.append(":");
            builder.append("\n");
            long uid = keyVal.getUid();
            byte[] roleBytes = keyVal.getStrVal(106);
            StringBuilder roleDump = new StringBuilder();
            for (int i = 0; i < roleBytes.length; i++) {
                roleDump.append(roleBytes[i]);
            }
            if (roleBytes.length != 0) {
                SessQuery.SessUserRole role = new SessQuery.SessUserRole();
                role.unmarshall(roleBytes);
                for (SessEvent.SubChannelRoler roler : role.mRolers) {
                    mChannelSession.onSessUInfo(uid, roler.mSubSid, roler.mRoler);
                }
            }
        }
    }

    public void onTransmit(LoginEvent.ETLoginTransmitData data) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.onTransmit uri:%d %d", data.uri >> 8, data.uri & 0xff);
        // Same local-copy pattern as onSessProtoPacket, passing the payload as the protocol body.
        ChannelSession session = mChannelSession;
        if (session != null) {
            session.signal2Media(data.uri, data.payload);
        } else {
            YYSdkLogger.info(this, "[call] MediaVideoImp.onTransmit mChannelSession is null");
        }
    }

    public void onTransmitData(LoginEvent.ETLoginTransmitData data) {
        onTransmit(data);
    }

    public void onTuoRen(SessEvent.ETSessTuoRen ren) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.onTuoRen %d", ren.pid);
        // Switches to ren.pid with sub-channel id 0.
        channgeSubchannel(ren.pid, 0);
    }

    @Override
    public void setConfigs(final int appId, final Map<Integer, Integer> params) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.setConfigs");

        // Posted like most setters; the map is passed by reference, so the join paths build a
        // fresh map for each call.
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.setConfigs(appId, params);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.setConfigs mChannelSession is null");
                }
            }
        });
    }

    @Override
    public void setChannelMetaData(int appId, Map<Long, MediaInvoke.ChannelMetaData> channelIdToMetaDatas) {
        // The non-forward form sends topSid and subSid 0 with the forward flag false.
        setChannelMetaDataInner(appId, 0, 0, false, channelIdToMetaDatas);
    }

    public void setForwardChannelMetaData(int appId, long topSid, long subSid,
            Map<Long, MediaInvoke.ChannelMetaData> channelIdToMetaDatas) {
        setChannelMetaDataInner(appId, topSid, subSid, true, channelIdToMetaDatas);
    }

    public void setChannelMetaDataInner(final int appId, final long topSid, final long subSid, final boolean bForward,
            Map<Long, MediaInvoke.ChannelMetaData> channelIdToMetaDatas) {
        // A null map becomes empty; the session's boolean result is only logged.
        if (channelIdToMetaDatas == null) {
            channelIdToMetaDatas = new HashMap<Long, MediaInvoke.ChannelMetaData>();
        }

        YYSdkLogger.info(this, "[call] MediaVideoImp.setChannelMetaData");

        final Map<Long, MediaInvoke.ChannelMetaData> mychannelIdToMetaDatas = channelIdToMetaDatas;

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    YYSdkLogger.info(this, "setChannelMetaData result %b", mChannelSession.setChannelMetaData(appId,
                            topSid, subSid, bForward, mychannelIdToMetaDatas));
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.setChannelMetaData mChannelSession is null");
                }
            }
        });
    }

    @Override
    public void setExtraMetaData(Map<Byte, Integer> byteToInts) {

        // A null map becomes empty before the task is queued.
        if (byteToInts == null) {
            byteToInts = new HashMap<Byte, Integer>();
        }

        YYSdkLogger.info(this, "[call] MediaVideoImp::setExtraMetaData %d ", byteToInts.size());

        final Map<Byte, Integer> myMetaDatas = byteToInts;

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.setExtraMetaData(myMetaDatas);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.setExtraMetaData mChannelSession is null");
                }
            }
        });
    }

    @Override
    public boolean SetVirtualMicVolume(final int fixedVolume) {
        // false when no session exists; otherwise the session's own result is returned.
        synchronized (this) {
            if (null != mChannelSession) {
                return mChannelSession.SetVirtualMicVolume(fixedVolume);
            }
        }
        return false;
    }

    @Override
    public boolean SetVirtualSpeakerVolume(final int fixedVolume) {
        synchronized (this) {
            if (null != mChannelSession) {
                return mChannelSession.setVirtualSpeakerVolume(fixedVolume);
            }
        }
        return false;
    }

    public void notifyRtmpStream(final int appId, final boolean bStart, Map<String, String> cdnParams) {
        // A null parameter map becomes empty before the task is queued.
        if (cdnParams == null) {
            cdnParams = new HashMap<String, String>();
        }

        YYSdkLogger.info(this, "[call] MediaVideoImp.notifyRtmpStream:appid:%d, %s", appId,
                bStart ? "start" : "stop");

        final Map<String, String> myParam = cdnParams;
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.notifyRtmpStream(appId, bStart, myParam);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.notifyRtmpStream mChannelSession is null");
                }
            }
        });
    }

    public void setRtmpPublishExtraParam(int AppId, Map<String, String> cdnParams) {
        // A null parameter map becomes empty; the appId is copied to a final for capture.
        if (cdnParams == null) {
            cdnParams = new HashMap<String, String>();
        }

        YYSdkLogger.info(this, "[call] MediaVideoImp.setRtmpPublishExtraParam:appid:%d", AppId);

        final int mAppId = AppId;
        final Map<String, String> mCdnParam = cdnParams;
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.setRtmpPublishExtraParam(mAppId, mCdnParam);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.setRtmpPublishExtraParam mChannelSession is null");
                }
            }
        });
    }

    public void invokeRtmpServer(boolean bStart, boolean bMultiClient, Map<String, String> params) {
        // Only logs its arguments at warning level; a null params map counts as size 0.
        YYSdkLogger.logWarn(this,
                "[call] (unimplemented)MediaVideoImp.invokeRtmpServer:bStart %s, bMultiClient %s, extraParam size %d.",
                bStart ? "true" : "false", !bMultiClient ? "false" : "true",
                (params == null ? new HashMap<String, String>() : params).size());
    }

    public void operateRtmpClient(long streamId, int mode, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<String, String>();
        }

        // Only logs at warning level; a null params map counts as size 0.
        YYSdkLogger.logWarn(this,
                "[call] (unimplemented)MediaVideoImp.operateRtmpClient:streamId %d, " + "operation %d, extraParam size %d.",
                streamId, mode, params.size());
    }

    public void startVideo(long uid, long streamId) {
        // Only logs: the uid cast to int and the upper 32 bits of streamId, e.g. streamId
        // 0x0000000500000007 logs 5.
        YYSdkLogger.info(this, "[call] MediaVideoImp.startVideo %d %d", (int) uid, (int) (streamId >> 32));
    }

    public void stopVideo(long uid, long streamId) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.stopVideo %d %d", (int) uid, (int) (streamId >> 32));
    }

    public void startVideoServerRecord(int appId, int mode, String businessId, Set<Long> uids) {
        if (uids == null) {
            uids = new LinkedHashSet<Long>();
        }

        // Only logs at warning level; null uids count as 0.
        YYSdkLogger.logWarn(this,
                "[call] (unimplemented)MediaVideoImp.startVideoServerRecord appid:%d businessId %s mode %d udiCnt %d",
                appId, businessId, mode, uids.size());
    }

    public void stopVideoServerRecord(int appId) {
        YYSdkLogger.logWarn(this, "[call] (unimplemented)MediaVideoImp.stopVideoServerRecord appid:%d", appId);
    }

    /**
     * Only logs; nothing reaches the session.
     */
    public void changeCodeRate(int appid, int newCodeRate) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.changeCodeRate:%d appid:%d", appid, newCodeRate);
    }

    public void setServiceType(final int serviceType) {
        YYSdkLogger.info(this, "[call] MediaVideoImp.onServiceType %d", serviceType);

        // Posted counterpart of onServiceType(int), which calls the session on the caller's
        // thread.
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    mChannelSession.onServiceType(serviceType);
                } else {
                    YYSdkLogger.info(this, "[call] MediaVideoImp.onServiceType mChannelSession is null");
                }
            }
        });
    }

    @Override
    public void setAudioSceneMode(Constant.AudioSceneMode eMode) {
        // Synchronous; requires loaded libraries and a session, logging an error otherwise.
        if (!mIsLoadLib) {
            YYSdkLogger.error(this, "[call] library failed, MediaVideoImp.setAudioSceneMode.");
            return;
        }

        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.setAudioSceneMode(eMode);
            } else {
                YYSdkLogger.error(this, "[call] MediaVideoImp.setAudioSceneMode failed, mChannelSession is null");
            }
        }
    }

    @Override
    public void switchToLiveSystem(boolean isLiveSystem) {
    }

    public void addSpVideoView(YSpVideoView view) {
        if (view == null) {
            return;
        }

        // Only GL and CustomGL views register their soft-decoder render buffer with the session;
        // SFView views take no action here.
        if (YSpVideoView.ViewType.GLView == view.getViewType()
                || YSpVideoView.ViewType.CustomGLView == view.getViewType()) {
            YYSoftDecRender render = view.getRenderFrameBuffer();
            addRenderFrameBuffer(render);
        } else if (YSpVideoView.ViewType.SFView == view.getViewType()) {
        }
    }

    public void removeSpVideoView(YSpVideoView view) {
        if (view == null) {
            return;
        }

        // stopRender runs for every non-null view, before its buffer is unregistered.
        view.stopRender();

        if (YSpVideoView.ViewType.GLView == view.getViewType()
                || YSpVideoView.ViewType.CustomGLView == view.getViewType()) {
            YYSoftDecRender render = view.getRenderFrameBuffer();
            removeRenderFrameBuffer(render);
        } else if (YSpVideoView.ViewType.SFView == view.getViewType()) {
        }
    }

    public void addVideoView(YVideoViewExt view) {
    }

    public void removeVideoView(YVideoViewExt view) {
    }

    public void addRenderFrameBuffer(YYSoftDecRender render) {
        // Both checks log at error level and return; the buffer reaches the session only when
        // libraries are loaded and a session exists.
        if (!mIsLoadLib) {
            YYSdkLogger.error(this, "[call] library failed, MediaVideoImp.addRenderFrameBuffer.");
            return;
        }

        synchronized (this) {
            if (mChannelSession == null) {
                YYSdkLogger.error(this, "[call] MediaVideoImp.addRenderFrameBuffer failed, mChannelSession is null");
                return;
            }

            mChannelSession.addRenderFrameBuffer(render);
            YYSdkLogger.info(this, "[call] MediaVideoImp.addRenderFrameBuffer");
        }
    }

    public void removeRenderFrameBuffer(YYSoftDecRender render) {
        if (!mIsLoadLib) {
            YYSdkLogger.error(this, "[call] library failed, MediaVideoImp.removeRenderFrameBuffer.");
            return;
        }

        synchronized (this) {
            if (mChannelSession == null) {
                YYSdkLogger.error(this, "[call] MediaVideoImp.removeRenderFrameBuffer failed, mChannelSession is null");
                return;
            }

            mChannelSession.removeRenderFrameBuffer(render);
            YYSdkLogger.info(this, "[call] MediaVideoImp.removeRenderFrameBuffer ");
        }
    }

    @Override
    public long getRecordedFileTime(String filePath) {
        if (!mIsLoadLib) {
            YYSdkLogger.error(this, "[call] library failed, MediaVideoImp.getRecordedFileTime.");
            return 0;
        }

        if (filePath == null) {
            YYSdkLogger.info(this, "[call] MediaVideoImp.getRecordedFileTime error because fileName is null ");
            return 0;
        }
        YYSdkLogger.info(this, "[call] MediaVideoImp.getRecordedFileTime fileName: " + filePath);

        // Opens a throwaway SpeechMsgPlayer to read the duration and destroys it on both the
        // failure and success paths; 0 for unloaded libraries, a null path or an open failure.
        SpeechMsgPlayer speechPlayer = new SpeechMsgPlayer(filePath);
        if (!speechPlayer.Open()) {
            YYSdkLogger.info(this, "[call] MediaVideoImp.startPlayAudio error because open fail ");
            speechPlayer.Destroy();
            return 0;
        }

        long l = speechPlayer.GetFileTime();
        speechPlayer.Destroy();
        return l;
    }

    // for record speech message
    private final Object mSpeechMsgRecorderLock = new Object();
    /**
     * Separate locks for recorder and player, so recording and playback calls never wait on each
     * other or on the instance monitor.
     */
    private final Object mSpeechMsgPlayerLock = new Object();

    @Override
    public void setRecordSpeechMsgParameter(int maxTime, int codecType) {
        if (!mIsLoadLib) {
            YYSdkLogger.error(this, "[call] library failed, MediaVideoImp.setRecordSpeechMsgParameter.");
            return;
        }

        // Invalid input (maxTime 0 or less, codecType outside 0 to 4) is rejected without changing
        // the stored values.
        if (maxTime <= 0) {
            YYSdkLogger.error(this, "[call] maxTime need more than zero , MediaVideoImp.setRecordSpeechMsgParameter.");
            return;
        }
    
        if (codecType < 0 || codecType > 4) {
            YYSdkLogger.error(this, "[call] codecType is not right , MediaVideoImp.setRecordSpeechMsgParameter.");
            return;
        }

        YYSdkLogger.info(this, "[call] MediaVideoImp.setRecordSpeechMsgParameter maxTime: " + maxTime
                + ", codecType: " + codecType);
        // Stored values persist only until the next stopRecordSpeechMsg resets them.
        mRecordSpeechMsgMaxTime = maxTime;
        mRecordSpeechMsgCodecType = codecType;
    }

    @Override
    public void startRecordSpeechMsg(final String fileName,
            final SpeechMsgRecorder.SpeechMsgRecorderNotify recorderNotify) {
        synchronized (mSpeechMsgRecorderLock) {
            if (!mIsLoadLib) {
                YYSdkLogger.error(this, "[call] library failed, MediaVideoImp.startRecorderAudio2.");
                return;
            }

            if (fileName == null) {
                YYSdkLogger.info(this, "[call] MediaVideoImp.startRecorderAudio error because fileName is null ");
                return;
            }
    
            // One recorder at a time: a start while one exists is logged and ignored.
            if (mSpeechMsgRecorder != null) {
                YYSdkLogger.info(this, "[call] MediaVideoImp.startRecorderAudio error because mSpeechRecorder is not null ");
                return;
            }

            YYSdkLogger.info(this, "[call] MediaVideoImp.startRecorderAudio fileName: " + fileName
                    + ", codecType: " + mRecordSpeechMsgCodecType + ", maxTime: " + mRecordSpeechMsgMaxTime);
            mSpeechMsgRecorder = new SpeechMsgRecorder(fileName, 1L, mRecordSpeechMsgCodecType, mRecordSpeechMsgMaxTime);
            if (mSpeechMsgRecorder == null) {
                YYSdkLogger.info(this, "[call] MediaVideoImp.startRecorderAudio error because create recorder fail ");
                return;
            }

            // On open failure the recorder is destroyed and the field cleared so that a later
            // start can retry.
            if (!mSpeechMsgRecorder.Open()) {
                YYSdkLogger.info(this, "[call] MediaVideoImp.startRecorderAudio error because open fail ");
                mSpeechMsgRecorder.Destroy();
                mSpeechMsgRecorder = null;
                return;
            }

            mSpeechMsgRecorder.SetRecorderNotify(recorderNotify);
            mSpeechMsgRecorder.Start();
            YYSdkLogger.info(this, "[call] MediaVideoImp.startRecorderAudio ok");
        }
    }

    @Override
    public void stopRecordSpeechMsg() {
        synchronized (mSpeechMsgRecorderLock) {
            if (!mIsLoadLib) {
                YYSdkLogger.error(this, "[call] library failed, MediaVideoImp.stopRecorderAudio.");
                return;
            }

            if (mSpeechMsgRecorder == null) {
                YYSdkLogger.info(this, "[call] MediaVideoImp.stopRecorderAudio error because mSpeechRecorder is null ");
                return;
            }

            // Stop, then Destroy; the parameters revert to 60000 ms and codec 0, so any other
            // setting must be made again before each recording.
            mSpeechMsgRecorder.Stop();
            mSpeechMsgRecorder.Destroy();
            mSpeechMsgRecorder = null;
            mRecordSpeechMsgMaxTime = 60 * 1000;
            mRecordSpeechMsgCodecType = 0;
            YYSdkLogger.info(this, "[call] MediaVideoImp.stopRecorderAudio ok");
        }
    }

    @Override
    public void startPlaySpeechMsg(final String fileName, final SpeechMsgPlayer.SpeechMsgPlayerNotify notify) {
        synchronized (mSpeechMsgPlayerLock) {
            if (!mIsLoadLib) {
                YYSdkLogger.error(this, "[call] library failed, MediaVideoImp.startPlayAudio.");
                return;
            }

            if (fileName == null) {
                YYSdkLogger.info(this, "[call] MediaVideoImp.startPlayAudio error because fileName is null ");
                return;
            }

            // One player at a time: a start while one exists is logged and ignored.
            if (mSpeechMsgPlayer != null) {
                YYSdkLogger.info(this, "[call] MediaVideoImp.startPlayAudio error because mSpeechMsgPlayer is not null ");
                return;
            }

            YYSdkLogger.info(this, "[call] MediaVideoImp.startPlayAudio fileName: " + fileName);
            mSpeechMsgPlayer = new SpeechMsgPlayer(fileName);
            if (mSpeechMsgPlayer == null) {
                YYSdkLogger.info(this, "[call] MediaVideoImp.startPlayAudio error because create player null ");
                return;
            }

            // On open failure the player is destroyed and the field cleared so that a later start
            // can retry.
            if (!mSpeechMsgPlayer.Open()) {
                YYSdkLogger.info(this, "[call] MediaVideoImp.startPlayAudio error because open fail ");
                mSpeechMsgPlayer.Destroy();
                mSpeechMsgPlayer = null;
                return;
            }

            // Start precedes SetPlayerNotify here, the reverse of the recorder's order.
            mSpeechMsgPlayer.Start();
            mSpeechMsgPlayer.SetPlayerNotify(notify);
            YYSdkLogger.info(this, "[call] MediaVideoImp.startPlayAudio ok");
        }
    }

    @Override
    public void stopPlaySpeechMsg() {
        synchronized (mSpeechMsgPlayerLock) {
            if (!mIsLoadLib) {
                YYSdkLogger.error(this, "[call] library failed, MediaVideoImp.stopPlayAudio.");
                return;
            }

            if (mSpeechMsgPlayer == null) {
                YYSdkLogger.info(this, "[call] MediaVideoImp.stopPlayAudio error because mSpeechMsgPlayer is null ");
                return;
            }

            YYSdkLogger.info(this, "[call] MediaVideoImp.stopPlayAudio ");
            // Stop, Destroy and clear, so a new start can follow; calling with no player only
            // logs.
            mSpeechMsgPlayer.Stop();
            mSpeechMsgPlayer.Destroy();
            mSpeechMsgPlayer = null;
            YYSdkLogger.info(this, "[call] MediaVideoImp.stopPlayAudio ok");
        }
    }
}

/*
 * Base class for players that report status changes. setAndSendStatus records the new status, then
 * passes it with the player's idx to the status handler and then the manager handler.
 * stopPlayback, pause, resume and releasePlayer do nothing here apart from a log line. mRunning
 * starts null and must be assigned before isRunning is called.
 */
package com.duowan.mobile.media;

import com.duowan.mobile.utils.YYSdkLogger;

import java.util.concurrent.atomic.AtomicBoolean;

public class IPlayer {
    public final static int STATUS_IDLE = 0;
    public final static int STATUS_START = 1;
    public final static int STATUS_STOP = 2;
    public final static int STATUS_PLAYBACK_FINISHED = 3;
    public final static int STATUS_ERROR = 101;
    public final static int STATUS_RELEASE_ME = 100;

    public final static int ERROR_STUDIO_PLAYBACK_ERROR = -4;
    public final static int ERROR_STUDIO_REPLAY_PREPARE_ERROR = -3;
    public final static int ERROR_AUDIOENGINE_ERROR = -2;
    public final static int ERROR_OPEN_FILE_FAIL = -1;
    /**
     * No-error is -100, not 0, while the failure codes run from -1 to -4, so a zero extra value
     * does not mean no error.
     */
    public final static int ERROR_NO_ERROR = -100;

    public interface IDownloadStatusUpdate {
        public void onDownloadStatusUpdate(long idx, int status);
    }

    public interface IProgressUpdate {
        public void onProgressUpdate(long idx, int playedSeconds, int totalSeconds);
    }

    public interface IPlayerStatusUpdate {
        public void onStatusUpdate(long idx, int status, int extra);
    }

    public interface IPlayerManagerUpdate {
        public void onUpdate(long idx, int status, int extra);
    }

    public long idx = 0;
    /**
     * Left null here, and isRunning dereferences it, so isRunning throws NullPointerException
     * until an AtomicBoolean is assigned.
     */
    public AtomicBoolean mRunning = null;

    public IPlayerStatusUpdate mPlayerStatusUpdateHandler = null;
    public IPlayerManagerUpdate mPlayerManagerUpdateHandler = null;
    public IProgressUpdate mProgressUpdateHandler = null;
    public int mPlaybackStatus;

    public void stopPlayback() {
        return;
    }

    public void pause() {
        return;
    }

    public void resume() {
        return;
    }

    public void setStatusUpdateHandler(IPlayerStatusUpdate updatehandler) {
        mPlayerStatusUpdateHandler = updatehandler;
    }

    public void setProgressUpdateHandler(IProgressUpdate updatehandler) {
        mProgressUpdateHandler = updatehandler;
    }

    public long getIndex() {
        return idx;
    }

    public void releasePlayer() {
        YYSdkLogger.debug(this, "Relase Handler and HandlerThread thread");
        return;
    }

    public boolean isRunning() {
        return mRunning.get();
    }

    /**
     * The status is stored before either handler runs, so a handler reading mPlaybackStatus
     * already sees the new value. Both handlers run synchronously on the caller's thread, the
     * status handler first, and each is skipped when null.
     */
    public void setAndSendStatus(int status, int extra) {
        YYSdkLogger.debug(this, "status change " + status);
        mPlaybackStatus = status;
        if (mPlayerStatusUpdateHandler != null)
            mPlayerStatusUpdateHandler.onStatusUpdate(idx, status, extra);
        if (mPlayerManagerUpdateHandler != null)
            mPlayerManagerUpdateHandler.onUpdate(idx, status, extra);
    }

    public void setPlayerManagerUpdateHandler(IPlayerManagerUpdate updatehandler) {
        mPlayerManagerUpdateHandler = updatehandler;
    }
}

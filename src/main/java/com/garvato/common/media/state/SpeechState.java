/*
 * Records or plays short voice messages through the media engine for PLAY_VOICE messages. It keeps
 * the last request so that leaving the state stops the matching activity. Recording stops any
 * earlier recording first; playback stops both recording and playback, then checks that the file
 * path is set, exists and is non-empty, reporting each failure through the caller's callback.
 * Ring, join, finish and check messages move to the matching state and are deferred so it handles
 * them.
 */
package com.garvato.common.media.state;

import static com.garvato.common.media.state.MediaStateConstants.CHECK_IN_CHANNEL;
import static com.garvato.common.media.state.MediaStateConstants.FINISH_PLAY;
import static com.garvato.common.media.state.MediaStateConstants.JOIN;
import static com.garvato.common.media.state.MediaStateConstants.PLAY_RING;
import static com.garvato.common.media.state.MediaStateConstants.PLAY_VOICE;

import android.os.Message;
import android.text.TextUtils;

import com.yy.MediaService;
import com.yy.mobile.util.BasicFileUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;
import com.garvato.common.media.PlayVoiceCallback;
import com.garvato.common.media.state.model.SpeechParams;
import com.garvato.common.utils.ICoreDispatcher;

import java.io.File;

public class SpeechState extends LoggingState {

    /**
     * Last voice request handled in this state; exit reads it to choose between stopping a
     * recording and stopping playback, then clears it.
     */
    private SpeechParams pending;

    private void handleSpeech(SpeechParams params) {
        MediaService mediaService = CoreManager.getMediaCore().getMediaEngine();
        // Without a media engine the request is dropped and no callback is called.
        if (mediaService != null) {
            if (params.isRecord()) {
                MLog.info(TAG, "Start record: file path: %s", params.getFilePath());
                mediaService.stopRecordSpeechMsg();
                // The limit is scaled by 1000 before it is passed, so a limit of 60 becomes 60000;
                // the duration is passed unchanged.
                mediaService.setRecordSpeechMsgParameter(params.getLimit() * 1000, params.getDurationSec());
                mediaService.startRecordSpeechMsg(params.getFilePath(), params.getRecordListener());
            } else {
                // Both recording and playback are stopped so a new playback never overlaps earlier
                // speech.
                mediaService.stopRecordSpeechMsg();
                mediaService.stopPlaySpeechMsg();
                String path = params.getFilePath();
                PlayVoiceCallback callback = params.getCallback();
                {
                    // Each check reports an error to the callback and returns without starting
                    // playback: an empty path fails first, then a missing file, then a zero-length
                    // file.
                    if (TextUtils.isEmpty(path)) {
                        MLog.error(TAG, "playVoiceSafely file path is NULL");
                        callback.OnAudioPlayError();
                        return;
                    }
                    if (!BasicFileUtils.isFileExisted(path)) {
                        MLog.error(TAG, "playVoiceSafely file not exsist");
                        callback.OnAudioPlayError();
                        return;
                    }
                    File file = new File(path);
                    if (file.length() <= 0) {
                        MLog.error(TAG, "playVoiceSafely file size inva");
                        callback.OnAudioPlayError();
                        return;
                    }
                    mediaService.startPlaySpeechMsg(path, callback);
                }
            }
        }
    }

    /**
     * Stopping a recording is posted through the core dispatcher, while stopping playback runs
     * directly. Nothing is stopped when the service is not available.
     */
    @Override
    public void exit() {
        super.exit();
        MediaService mediaService = CoreManager.getMediaCore().getMediaEngine();
        // pending is null if no voice request arrived since the last exit, and it is kept even
        // when playback failed validation, so a stop is still requested then.
        if (pending != null) {
            if (mediaService != null && pending.isRecord()) {
                CoreManager.getCore(ICoreDispatcher.class).post(mediaService::stopRecordSpeechMsg);
            } else if (mediaService != null) {
                mediaService.stopPlaySpeechMsg();
            }
            pending = null;
        }
    }

    @Override
    public boolean processMessage(Message msg) {
        switch (msg.what) {
            case PLAY_RING:
                // Go back to playerState
                MediaStateManager.getInstance().transitionTo(MediaStateManager.getInstance().playerState);
                MediaStateManager.getInstance().deferMessage(msg);
                return true;
            case PLAY_VOICE:
                SpeechParams speechParams = (SpeechParams) msg.obj;
                if (speechParams != null) {
                    // Stored before handling so exit knows what to stop even when handling returns
                    // early.
                    pending = speechParams;
                    handleSpeech(speechParams);
                }
                return true;
            case JOIN:
                MediaStateManager.getInstance().transitionTo(MediaStateManager.getInstance().inChannelState);
                MediaStateManager.getInstance().deferMessage(msg);
                return true;
            case FINISH_PLAY:
                // Back to check state
                MediaStateManager.getInstance().transitionTo(MediaStateManager.getInstance().checkInChannelState);
                MediaStateManager.getInstance().deferMessage(msg);
                return true;
            case CHECK_IN_CHANNEL:
                MediaStateManager.getInstance().transitionTo(MediaStateManager.getInstance().checkInChannelState);
                MediaStateManager.getInstance().deferMessage(msg);
                return true;
            default:
                return false;
        }
    }
}

/*
 * Owns the media state machine as a lazily created singleton. It turns public calls for ring
 * playback, voice playback or recording, channel joins and stopping into messages for the current
 * state. The check state is the initial state and the parent of the other three. Each state moves
 * messages meant for another state there and defers them. Voice playback and recording share one
 * message and differ only by the record flag in SpeechParams.
 */
package com.garvato.common.media.state;

import static com.garvato.common.media.state.MediaStateConstants.CHECK_IN_CHANNEL;
import static com.garvato.common.media.state.MediaStateConstants.FINISH_PLAY;
import static com.garvato.common.media.state.MediaStateConstants.JOIN;
import static com.garvato.common.media.state.MediaStateConstants.PLAY_RING;
import static com.garvato.common.media.state.MediaStateConstants.PLAY_VOICE;

import android.net.Uri;

import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.statemachine.State;
import com.yy.mobile.util.statemachine.StateMachine;
import com.garvato.common.media.PlayVoiceCallback;
import com.garvato.common.media.RecordVoiceCallback;
import com.garvato.common.media.state.model.ChannelJoinParams;
import com.garvato.common.media.state.model.MediaPlayParams;
import com.garvato.common.media.state.model.SpeechParams;

public class MediaStateManager extends StateMachine implements MediaStateContract {

    State checkInChannelState = new CheckInChannelState();
    State inChannelState = new InChannelState();
    State playerState = new MediaPlayerState();
    State speechState = new SpeechState();

    private MediaStateManager(String name) {
        super(name);
        // The three working states are added with the check state as their parent, and the machine
        // starts at once, so it is running before getInstance first returns.
        addState(checkInChannelState, null);
        addState(inChannelState, checkInChannelState);
        addState(playerState, checkInChannelState);
        addState(speechState, checkInChannelState);
        setInitialState(checkInChannelState);
        start();
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and Java class
     * initialization makes that creation happen once.
     */
    private static class InstanceHolder {
        static MediaStateManager INSTANCE = new MediaStateManager("MediaStateManager");
    }

    public static MediaStateManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void playRing(boolean alt, boolean looping, Uri uri) {
        MediaPlayParams params = new MediaPlayParams();
        params.setUri(uri);
        params.setAltPlayer(alt);
        params.setLooping(looping);
        sendMessage(PLAY_RING, params);
    }

    public void playVoice(String path, PlayVoiceCallback callback) {
        SpeechParams params = new SpeechParams();
        params.setFilePath(path);
        params.setCallback(callback);
        params.setRecord(false);
        sendMessage(PLAY_VOICE, params);
    }

    public void startRecord(String path, int fileLimit, int durationSec, RecordVoiceCallback recordVoiceCallback) {
        SpeechParams params = new SpeechParams();
        params.setFilePath(path);
        params.setRecordListener(recordVoiceCallback);
        params.setLimit(fileLimit);
        params.setDurationSec(durationSec);
        params.setRecord(true);
        sendMessage(PLAY_VOICE, params);
    }

    public void finishPlay() {
        // While in a channel this is ignored, so a completion callback arriving after a join does
        // not send the machine back to the check state.
        if (getCurrentState() != inChannelState) {
            MLog.info("MediaStateManager", "Finish play, transfer to " + "CHECK_IN_CHANNEL");
            sendMessage(CHECK_IN_CHANNEL);
        }
    }

    public void sendJoin(long s, long s1) {
        ChannelJoinParams params = new ChannelJoinParams();
        params.setSid(s);
        params.setSsid(s1);
        sendMessage(JOIN, params);
    }

    public void stopMedia() {
        sendMessage(FINISH_PLAY);
    }
}

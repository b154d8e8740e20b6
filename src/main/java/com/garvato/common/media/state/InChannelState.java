/*
 * Represents being joined to a voice channel. A JOIN message joins the media channel with the
 * given ids, and leaving this state leaves the channel. Ring and voice requests move to their
 * playback states, and finishing playback or a channel check returns to the check state; in each
 * case the message is deferred so the new state handles it.
 */
package com.garvato.common.media.state;

import static com.garvato.common.media.state.MediaStateConstants.CHECK_IN_CHANNEL;
import static com.garvato.common.media.state.MediaStateConstants.FINISH_PLAY;
import static com.garvato.common.media.state.MediaStateConstants.JOIN;
import static com.garvato.common.media.state.MediaStateConstants.PLAY_RING;
import static com.garvato.common.media.state.MediaStateConstants.PLAY_VOICE;

import android.os.Message;

import app.live.LiveManager;

import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;
import com.garvato.common.media.state.model.ChannelJoinParams;

public class InChannelState extends LoggingState {

    private void joinMedia(ChannelJoinParams params) {
        // A null params does nothing; volume settings are applied before the channel is joined.
        if (params != null) {
            MLog.info(TAG, "JoinMedia, sid: %s, ssid： %s", params.getSid(), params.getSsid());
            CoreManager.getMediaCore().applyVolumeSettings();
            LiveManager.getInstance().joinChannel(params.getSid(), params.getSsid());
        }
    }

    @Override
    public void exit() {
        super.exit();
        // Runs on every transition out of this state, including to a playback state, so a ring or
        // voice request leaves the channel; the check state can rejoin afterwards.
        LiveManager.getInstance().leaveChannel();
    }

    @Override
    public boolean processMessage(Message msg) {
        switch (msg.what) {
            case PLAY_RING:
                MediaStateManager.getInstance().transitionTo(MediaStateManager.getInstance().playerState);
                MediaStateManager.getInstance().deferMessage(msg);
                return true;
            case PLAY_VOICE:
                MediaStateManager.getInstance().transitionTo(MediaStateManager.getInstance().speechState);
                MediaStateManager.getInstance().deferMessage(msg);
                return true;
            // FINISH_PLAY falls through and shares the CHECK_IN_CHANNEL handling.
            case FINISH_PLAY:
                // Go back to check state
            case CHECK_IN_CHANNEL:
                MediaStateManager.getInstance().transitionTo(MediaStateManager.getInstance().checkInChannelState);
                MediaStateManager.getInstance().deferMessage(msg);
                return true;
            case JOIN:
                ChannelJoinParams params = (ChannelJoinParams) msg.obj;
                if (params != null) {
                    joinMedia(params);
                }
                return true;
            default:
                return false;
        }
    }

}

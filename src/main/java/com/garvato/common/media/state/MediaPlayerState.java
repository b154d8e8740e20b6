/*
 * Plays a ring or other sound from a URI on one of two shared MediaPlayer instances. When playback
 * ends it asks the manager to finish play, and the machine returns to the check state. PLAY_RING
 * starts playback here; voice, join, finish and check messages move to the matching state and are
 * deferred so that state handles them. Leaving the state stops whichever player is still playing
 * or set to loop.
 */
package com.garvato.common.media.state;

import static com.garvato.common.media.state.MediaStateConstants.CHECK_IN_CHANNEL;
import static com.garvato.common.media.state.MediaStateConstants.FINISH_PLAY;
import static com.garvato.common.media.state.MediaStateConstants.JOIN;
import static com.garvato.common.media.state.MediaStateConstants.PLAY_RING;
import static com.garvato.common.media.state.MediaStateConstants.PLAY_VOICE;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Message;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;
import com.garvato.common.media.state.model.MediaPlayParams;

public class MediaPlayerState extends LoggingState {

    private void startPlayback(MediaPlayParams params) {
        // A null URI or a missing player does nothing, and any failure from the player is logged
        // and swallowed, so the state stays here with no completion callback set.
        if (params.getUri() != null) {
            Uri uri = params.getUri();
            MediaPlayer player;
            if (params.isAltPlayer()) {
                player = CoreManager.getMediaCore().getAltPlayer(); // 获取备用player
            } else {
                player = CoreManager.getMediaCore().getRingPlayer();
            }
            if (player != null) {
                try {
                    // Resetting first lets the shared player be reused for a new source whatever
                    // state it was left in.
                    player.reset();
                    player.setDataSource(BasicConfig.getInstance().getAppContext(), uri);
                    MLog.info(TAG, "create media player from uri, uri: " + uri);
                    player.setLooping(params.isLooping());
                    // prepare is synchronous and blocks until the player is ready.
                    player.prepare();
                    player.start();
                    // With looping on, the player does not report completion, so the machine
                    // leaves this state only through another message.
                    player.setOnCompletionListener(mp -> {
                        MLog.info(TAG, "onCompletion");
                        MediaStateManager.getInstance().finishPlay();
                    });
                } catch (Exception e) {
                    MLog.error(TAG, "play ring call ", e);
                }
            }
        }
    }

    private boolean isPlaying(MediaPlayer player) {
        // A player with looping set counts as playing even when it is not currently playing.
        return player != null && (player.isPlaying() || player.isLooping());
    }

    @Override
    public void exit() {
        super.exit();
        MediaPlayer player = CoreManager.getMediaCore().getRingPlayer();
        if (isPlaying(player)) {
            player.stop();
        }
        MediaPlayer altPlayer = CoreManager.getMediaCore().getAltPlayer();
        if (isPlaying(altPlayer)) {
            altPlayer.stop();
        }
    }

    @Override
    public boolean processMessage(Message msg) {
        switch (msg.what) {
            case PLAY_RING:
                MediaPlayParams params = (MediaPlayParams) msg.obj;
                if (params != null) {
                    startPlayback(params);
                }
                return true;
            case PLAY_VOICE:
                MediaStateManager.getInstance().transitionTo(MediaStateManager.getInstance().speechState);
                MediaStateManager.getInstance().deferMessage(msg);
                return true;
            case JOIN:
                MediaStateManager.getInstance().transitionTo(MediaStateManager.getInstance().inChannelState);
                MediaStateManager.getInstance().deferMessage(msg);
                return true;
            case FINISH_PLAY:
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

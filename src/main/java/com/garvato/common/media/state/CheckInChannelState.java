/*
 * Idle root state of the media state machine. It sends ring, voice and join requests on to their
 * states. On a channel check it rejoins the current voice channel after a short countdown. When
 * the channel state is not No_Channel, startCountdown runs an RxJava timer whose completion calls
 * requestJoin, which posts JOIN with the current top and sub channel ids; that JOIN then arrives
 * here and moves the machine to the in-channel state. Ring, voice, finish and join messages cancel
 * a running countdown first.
 */
package com.garvato.common.media.state;

import static com.garvato.common.media.state.MediaStateConstants.CHECK_IN_CHANNEL;
import static com.garvato.common.media.state.MediaStateConstants.FINISH_PLAY;
import static com.garvato.common.media.state.MediaStateConstants.JOIN;
import static com.garvato.common.media.state.MediaStateConstants.PLAY_RING;
import static com.garvato.common.media.state.MediaStateConstants.PLAY_VOICE;

import android.os.Message;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelState;
import com.garvato.common.core.CoreManager;
import com.garvato.common.media.state.model.ChannelJoinParams;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class CheckInChannelState extends LoggingState {
    /**
     * Handle of the running countdown; null until the first countdown starts.
     */
    private Disposable timer;
    /**
     * Set by cancelTimer before disposal so that ticks already in flight are filtered out;
     * startCountdown clears it for each new countdown.
     */
    private AtomicBoolean timerCanceled = new AtomicBoolean(false);


    private void checkChannelState() {
        MLog.info(TAG, "Check channel state");
        boolean inChannel = CoreManager.getGameVoiceSupport().getChannelState() != ChannelState.No_Channel;
        if (inChannel) {
            MLog.info(TAG, "Recover channel delayed");
            // A count of 1 emits 1 at once and 0 one second later, and the join is requested on
            // completion, about one second after the check.
            startCountdown(1);
        } else {
            MLog.info(TAG, "Not in channel or is in Sing game, stay idle");
        }
    }

    private void cancelTimer() {
        // Only a live timer is canceled, so calling this with no countdown running does nothing
        // and leaves the flag unchanged.
        if (timer != null && !timer.isDisposed()) {
            timerCanceled.set(true);
            MLog.info(TAG, "Timer canceled!");
            timer.dispose();
        }
    }

    @Override
    public boolean processMessage(Message msg) {
        switch (msg.what) {
            case PLAY_RING:
                cancelTimer();
                MediaStateManager.getInstance().transitionTo(MediaStateManager.getInstance().playerState);
                // The message is deferred after the transition so that the target state handles it
                // once it is active; this state only redirects it.
                MediaStateManager.getInstance().deferMessage(msg);
                break;
            case PLAY_VOICE:
                cancelTimer();
                MediaStateManager.getInstance().transitionTo(MediaStateManager.getInstance().speechState);
                MediaStateManager.getInstance().deferMessage(msg);
                break;
            case FINISH_PLAY:
                // Finishing playback while idle only stops a pending rejoin.
                cancelTimer();
                break;
            case CHECK_IN_CHANNEL:
                checkChannelState();
                return true;
            case JOIN:
                cancelTimer();
                MediaStateManager.getInstance().transitionTo(MediaStateManager.getInstance().inChannelState);
                MediaStateManager.getInstance().deferMessage(msg);
                return true;
            default:
                return false;
        }
        return true;
    }

    private void requestJoin() {
        ChannelJoinParams params = new ChannelJoinParams();
        params.setSid(CoreManager.getGameVoiceSupport().getCurrentTopSid());
        params.setSsid(CoreManager.getGameVoiceSupport().getCurrentSubChannelSid());
        Message message = MediaStateManager.getInstance().obtainMessage(JOIN, params);
        MediaStateManager.getInstance().sendMessage(message);
        MLog.info(TAG, "Transfer to InChannelState");
    }

    private void startCountdown(int count) {
        cancelTimer();
        // The flag must be reset after canceling, because cancelTimer sets it and the new filter
        // would otherwise drop every tick, so take would never complete and no join would be
        // requested.
        timerCanceled.set(false);
        CheckInChannelState state = this;
        // Ticks once per second from count down to 0, then requests joining the channel
        timer = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .filter(aLong -> !timerCanceled.get())
                .take(count + 1)
                .map(aLong -> count - aLong)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .subscribe(
                        integer -> {
                            MLog.info(TAG, "Timer countdown %s", integer);
                        },
                        throwable -> MLog.info(TAG, "Countdown error : %s", throwable.getMessage()),
                        () -> state.requestJoin()
                );
    }
}

package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvato.business.gamevoice.player.ChannelPlayer;
import com.garvato.business.gamevoice.player.PlayableMusic;

/**
 * The play bar under a music list: the current track's name and progress, play/pause, next, the
 * play mode (0 single loop, 1 in order) and a volume button that asks the host for its volume bar.
 */
public class PlayMusicBar extends LinearLayout {

    public interface OnShowVoiceBarListener {
        void onShowVoiceBar(View anchorView);
    }

    private static final long PROGRESS_INTERVAL = 1000L;

    private final TextView nameTv;
    private final ProgressBar progressBar;
    private final Button playBtn;
    private final Button modeBtn;
    private final Button voiceBtn;
    private OnShowVoiceBarListener voiceBarListener;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public PlayMusicBar(Context context) {
        this(context, null);
    }

    public PlayMusicBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        nameTv = new TextView(context);
        nameTv.setSingleLine(true);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        buttons.setGravity(Gravity.CENTER_VERTICAL);
        playBtn = new Button(context);
        playBtn.setText("播放");
        playBtn.setOnClickListener(v -> ChannelPlayer.getInstance().togglePlayPause());
        Button nextBtn = new Button(context);
        nextBtn.setText("下一首");
        nextBtn.setOnClickListener(v -> ChannelPlayer.getInstance().playNext());
        modeBtn = new Button(context);
        modeBtn.setOnClickListener(v -> ChannelPlayer.getInstance().setPlayMode(ChannelPlayer.getInstance().getPlayMode() == 0 ? 1 : 0));
        voiceBtn = new Button(context);
        voiceBtn.setText("音量");
        voiceBtn.setOnClickListener(v -> {
            if (voiceBarListener != null) {
                voiceBarListener.onShowVoiceBar(v);
            }
        });
        buttons.addView(playBtn);
        buttons.addView(nextBtn);
        buttons.addView(modeBtn);
        buttons.addView(voiceBtn);
        addView(nameTv);
        addView(progressBar);
        addView(buttons);
        onPlayModeChanged(ChannelPlayer.getInstance().getPlayMode());
    }

    public void setOnShowVoiceBarListener(OnShowVoiceBarListener listener) {
        voiceBarListener = listener;
    }

    /** A track is being fetched: its name shows, playing waits for the download. */
    public void onLoading(PlayableMusic music) {
        showMusic(music);
        progressBar.setProgress(0);
        playBtn.setEnabled(false);
    }

    public void onPlay(PlayableMusic music) {
        showMusic(music);
        playBtn.setEnabled(true);
        playBtn.setText("暂停");
        startPlayProgress();
    }

    public void onPlayerPause() {
        stopPlayProgress();
        playBtn.setEnabled(true);
        playBtn.setText("播放");
    }

    public void onPlayerStop() {
        stopPlayProgress();
        progressBar.setProgress(0);
        playBtn.setEnabled(true);
        playBtn.setText("播放");
    }

    public void onPlayModeChanged(int playMode) {
        modeBtn.setText(playMode == 1 ? "顺序播放" : "单曲循环");
    }

    /** Shows what the player holds now; the bar stays hidden while there is no track. */
    public void onResume() {
        PlayableMusic music = ChannelPlayer.getInstance().getCurrentMusic();
        if (music == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        showMusic(music);
        onPlayModeChanged(ChannelPlayer.getInstance().getPlayMode());
        playBtn.setText(ChannelPlayer.getInstance().getPlayState() == 1 ? "暂停" : "播放");
        updateProgress();
    }

    public void startPlayProgress() {
        removeCallbacks(progressTask);
        post(progressTask);
    }

    public void onDestroy() {
        stopPlayProgress();
        voiceBarListener = null;
    }

    private void stopPlayProgress() {
        removeCallbacks(progressTask);
    }

    private void showMusic(PlayableMusic music) {
        nameTv.setText(music != null ? music.getMusicName() : "");
    }

    private void updateProgress() {
        long duration = ChannelPlayer.getInstance().getDuration();
        long position = ChannelPlayer.getInstance().getPosition();
        progressBar.setProgress(duration > 0 ? (int) (position * 100 / duration) : 0);
    }
}

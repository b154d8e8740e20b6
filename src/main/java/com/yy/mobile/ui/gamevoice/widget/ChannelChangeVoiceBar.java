/*
 * A bottom popup for voice effects: five reverb-style buttons, an ear-return toggle, and sliders
 * for mic volume, music volume and tone. On creation it inflates the layout, wires the listeners,
 * then calls initData to restore the saved mode, the ear-return flag and the current volumes.
 * Clicks go through ClickEventHook with a ChannelChangeVoiceBarClickClosure, which calls
 * handleClick. While registered as a client, the play, pause and stop callbacks enable or lock the
 * music slider and tone control. onStop unregisters the bar.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.widget.CustomPopupWindow;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.gamevoice.player.ChannelPlayer;
import com.garvato.business.gamevoice.player.IChannelPlayClient;
import com.garvato.business.gamevoice.player.PlayableMusic;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.media.MediaCore;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * 音效变声
 */
public class ChannelChangeVoiceBar extends CustomPopupWindow implements View.OnClickListener {
    /**
     * Built once in the static block and passed with each click to Factory.makeJP, so the hook
     * sees which method ran.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private BaseActivity mActivity;

    private ModifyToneSeekBar modifyTone;
    private SeekBar modifyMic;
    private SeekBar modifyMusic;
    private TextView btnMeisheng;
    private TextView btnLiuxing;
    private TextView btnKtv;
    private TextView btnWuqu;
    private TextView btnRb;
    private View listenSelf;
    private ImageView ivSelect;
    private View root;
    /**
     * Written by toggleListenSelfState from the checkbox view's state, not from this field's
     * previous value.
     */
    private boolean isListenSelf = false;

    public ChannelChangeVoiceBar(View anchor, BaseActivity activity) {
        super(anchor);
        init(anchor.getContext(), activity);
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ChannelChangeVoiceBar.java", ChannelChangeVoiceBar.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.widget.ChannelChangeVoiceBar", "android.view.View", "v", "", "void"), 147);
    }


    /**
     * The seek bar listeners are set before initData, so restoring progress there also calls
     * setMicVolume and ChannelPlayer.setVolume with the restored values.
     */
    private void init(Context context, BaseActivity activity) {
        // Lets the @CoreClientListener methods below receive player events; onStop removes the
        // registration.
        CoreManager.registerAnnotatedClient(this);
        this.root = View.inflate(context, R.layout.layout_channel_change_voice, null);
        setContentView(root);
        mActivity = activity;
        btnMeisheng = root.findViewById(R.id.meisheng_btn);
        btnLiuxing = root.findViewById(R.id.liuxing_btn);
        btnKtv = root.findViewById(R.id.ktv_btn);
        btnWuqu = root.findViewById(R.id.wuqu_btn);
        btnRb = root.findViewById(R.id.rb_btn);
        btnRb.setText("R&B");

        btnMeisheng.setOnClickListener(this);
        btnLiuxing.setOnClickListener(this);
        btnKtv.setOnClickListener(this);
        btnWuqu.setOnClickListener(this);
        btnRb.setOnClickListener(this);

        listenSelf = root.findViewById(R.id.listen_self);
        ivSelect = root.findViewById(R.id.select);

        listenSelf.setOnClickListener(this);

        modifyMic = root.findViewById(R.id.modify_mic);
        modifyMusic = root.findViewById(R.id.modify_music);
        modifyTone = root.findViewById(R.id.modify_tone);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CoreManager.unregisterClient(this);
            }
        });
        modifyMic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs on every progress change, user drags and the restore in initData alike, so
                // the mic volume follows the slider directly.
                CoreManager.getCore(MediaCore.class).setMicVolume(progress);
            }
        });
        modifyMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Music volume follows the slider; while the slider is disabled by
                // setMusicSeekBarEditable(false), the user cannot change it.
                ChannelPlayer.getInstance().setVolume(progress);
            }
        });
        initData();
    }

    /**
     * 初始化歌曲模式
     */
    private void initMusicMode() {
        // With no saved mode, -1 is used, which highlights btnMeisheng and also sends -1 to
        // setReverbStyle.
        int mode = CommonPref.instance().getInt("media_style", -1);
        setMusicMode(mode);
    }

    /**
     * Maps each button to a reverb style: btnMeisheng -1, btnLiuxing 0, btnRb 1, btnWuqu 2, btnKtv
     * 3. The listenSelf row flips ear return instead, and a view matching none of these does
     * nothing.
     */
    static final void handleClick(ChannelChangeVoiceBar channelChangeVoiceBar, View view, JoinPoint joinPoint) {
        if (view == channelChangeVoiceBar.btnMeisheng) {
            channelChangeVoiceBar.setMusicMode(-1);
        } else if (view == channelChangeVoiceBar.btnLiuxing) {
            channelChangeVoiceBar.setMusicMode(0);
        } else if (view == channelChangeVoiceBar.btnKtv) {
            channelChangeVoiceBar.setMusicMode(3);
        } else if (view == channelChangeVoiceBar.btnWuqu) {
            channelChangeVoiceBar.setMusicMode(2);
        } else if (view == channelChangeVoiceBar.btnRb) {
            channelChangeVoiceBar.setMusicMode(1);
        } else if (view == channelChangeVoiceBar.listenSelf) {
            channelChangeVoiceBar.toggleListenSelfState();
        }
    }

    /**
     * 切换耳返状态
     */
    private void toggleListenSelfState() {
        // Flips against the checkbox's current selection. Example: if initData restored it as
        // selected, the first tap gives false and setAudioPreview(false).
        isListenSelf = !ivSelect.isSelected();
        ivSelect.setSelected(isListenSelf);
        CoreManager.getMediaCore().setAudioPreview(isListenSelf);
    }


    public void initData() {
        initMusicMode();//恢复上一次选择的模式

        // Only the checkbox state is restored here; setAudioPreview is not called, so the media
        // core's own state is left as it was.
        ivSelect.setSelected(CommonPref.instance().getBoolean("setAudioPreview", false));
        modifyMic.setProgress(CoreManager.getCore(MediaCore.class).getMicVolume());
        modifyMusic.setProgress(ChannelPlayer.getInstance().getVolume());
        // Tone is read from the "tone" preference, default 0, unlike the volumes, which come from
        // the live media core and player.
        modifyTone.setToneLevel(CommonPref.instance().getInt("tone", 0));

        // Play states 0 and 3 lock the music slider and tone control; every other state unlocks
        // them, matching the onPlay, onPlayerPause and onPlayerStop callbacks below.
        if (ChannelPlayer.getInstance().getPlayState() == 0
                || ChannelPlayer.getInstance().getPlayState() == 3) {
            setMusicSeekBarEditable(false);
        } else {
            setMusicSeekBarEditable(true);
        }
    }

    @Override
    public void onClick(View v) {
        // The view is not handled here: the hook receives a closure holding {this, v, join point},
        // and handleClick runs only if the hook calls the closure.
        ClickEventHook.aspectOf().clickFilterHook(v, new ChannelChangeVoiceBarClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Called while the bar is registered; a started track makes music volume and tone adjustable.
     */
    @CoreClientListener(coreClientClass = IChannelPlayClient.class)
    public void onPlay(PlayableMusic curPlay) {
        setMusicSeekBarEditable(true);
    }

    /**
     * 歌曲暂停
     */
    @CoreClientListener(coreClientClass = IChannelPlayClient.class)
    public void onPlayerPause() {
        setMusicSeekBarEditable(false);
    }

    /**
     * 歌曲停止
     */
    @CoreClientListener(coreClientClass = IChannelPlayClient.class)
    public void onPlayerStop() {
        setMusicSeekBarEditable(false);
    }

    /**
     * Should be called when the host stops, so the player callbacks no longer reach this bar.
     */
    public void onStop() {
        CoreManager.unregisterClient(this);
    }

    /**
     * Always forwards the mode to setReverbStyle first, then highlights the matching button and
     * resets the other four. Example: 3 highlights btnKtv. A value outside -1..3 is still sent but
     * leaves every button background unchanged.
     */
    public void setMusicMode(int musicMode) {
        CoreManager.getCore(MediaCore.class).setReverbStyle(musicMode);
        if (musicMode == -1) {
            btnMeisheng.setBackgroundResource(R.drawable.shape_action_btn_pressed);
            btnLiuxing.setBackgroundResource(R.drawable.shape_action_btn);
            btnKtv.setBackgroundResource(R.drawable.shape_action_btn);
            btnWuqu.setBackgroundResource(R.drawable.shape_action_btn);
            btnRb.setBackgroundResource(R.drawable.shape_action_btn);
        } else if (musicMode == 0) {
            btnMeisheng.setBackgroundResource(R.drawable.shape_action_btn);
            btnLiuxing.setBackgroundResource(R.drawable.shape_action_btn_pressed);
            btnKtv.setBackgroundResource(R.drawable.shape_action_btn);
            btnWuqu.setBackgroundResource(R.drawable.shape_action_btn);
            btnRb.setBackgroundResource(R.drawable.shape_action_btn);
        } else if (musicMode == 3) {
            btnMeisheng.setBackgroundResource(R.drawable.shape_action_btn);
            btnLiuxing.setBackgroundResource(R.drawable.shape_action_btn);
            btnKtv.setBackgroundResource(R.drawable.shape_action_btn_pressed);
            btnWuqu.setBackgroundResource(R.drawable.shape_action_btn);
            btnRb.setBackgroundResource(R.drawable.shape_action_btn);
        } else if (musicMode == 2) {
            btnMeisheng.setBackgroundResource(R.drawable.shape_action_btn);
            btnLiuxing.setBackgroundResource(R.drawable.shape_action_btn);
            btnKtv.setBackgroundResource(R.drawable.shape_action_btn);
            btnWuqu.setBackgroundResource(R.drawable.shape_action_btn_pressed);
            btnRb.setBackgroundResource(R.drawable.shape_action_btn);
        } else if (musicMode == 1) {
            btnMeisheng.setBackgroundResource(R.drawable.shape_action_btn);
            btnLiuxing.setBackgroundResource(R.drawable.shape_action_btn);
            btnKtv.setBackgroundResource(R.drawable.shape_action_btn);
            btnWuqu.setBackgroundResource(R.drawable.shape_action_btn);
            btnRb.setBackgroundResource(R.drawable.shape_action_btn_pressed);
        }
    }

    /**
     * 设置音乐音量和调音可编辑
     */
    public void setMusicSeekBarEditable(boolean editable) {
        // Music volume and tone are locked together; the mic slider stays usable in every play
        // state.
        modifyMusic.setEnabled(editable);
        modifyTone.setAudioToneEnable(editable);
    }

    /**
     * preShow must run before the window size and animation are set; the popup then fills the
     * width at the bottom of the anchor's window.
     */
    public void show(PopupWindow.OnDismissListener onDismissListener) {
        preShow();
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAnimationStyle(R.style.PopupAnimationChannel);

        window.setAnimationStyle(com.lib_zxing.R.style.DialogAnimation);
        window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // The listener is set after showAtLocation, so it is in place only once the popup is on
        // screen.
        setOnDismissListener(onDismissListener);
    }
}

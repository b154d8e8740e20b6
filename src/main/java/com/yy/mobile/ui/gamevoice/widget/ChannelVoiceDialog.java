/*
 * Bottom dialog for voice and music settings: mic volume, a virtual voice volume, music volume,
 * tone level, a reverb style picked from five buttons, and a listen-to-self preview toggle.
 * onCreateView inflates the layout and calls init, which binds the views, registers this object
 * for player callbacks, attaches the seek bar listeners and then calls initData to load the
 * current values. Clicks pass through ClickEventHook to onClickBody, which maps each button to
 * setMusicMode or toggles the preview. The player callbacks enable or disable the music and tone
 * controls until onStop unregisters them.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.gamevoice.channelview.SoundMixButton;
import com.yy.mobile.ui.utils.AlphaMaskBgManager;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.gamevoice.player.ChannelPlayer;
import com.garvato.business.gamevoice.player.IChannelPlayClient;
import com.garvato.business.gamevoice.player.PlayableMusic;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.media.MediaCore;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Fragment, click listener and IChannelPlayClient target at once; its annotated methods receive
 * player events only between init and onStop.
 */
public class ChannelVoiceDialog extends RxAppCompatDialogFragment implements View.OnClickListener {

    public static final String TAG = "ChannelChangeVoiceBar";
    /**
     * Built once per class load by initJoinPoints and shared by every instance; each click wraps
     * it with the clicked view in onClick.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Set only by toggleListenSelfState, to the checkbox's new state.
     */
    private boolean isListenSelf = false;
    /**
     * False until initMusicMode has applied the stored style, so the first setMusicMode call sends
     * no statistic and later button clicks do.
     */
    private boolean hasInit = false;

    private View root;
    private SeekBar mModifyUserVoice;
    private SoundMixButton btnMeisheng;
    private SoundMixButton btnRb;
    private SoundMixButton btnLiuxing;
    private SoundMixButton btnKtv;
    private SoundMixButton btnWuqu;
    private View listenSelf;
    private ImageView ivSelect;
    private SeekBar modifyMic;
    private SeekBar modifyMusic;
    private ModifyToneSeekBar modifyTone;
    private AlphaMaskBgManager mAlphaMaskBgManager;

    static {
        initJoinPoints();
    }

    /**
     * Describes the onClick(View) signature so each click can build a JoinPoint from it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ChannelVoiceDialog.java", ChannelVoiceDialog.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.widget.ChannelVoiceDialog", "android.view.View", "v", "", "void"), 202);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen dark theme with no title bar; onCreateDialog then reshapes the window into a
        // bottom sheet.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A tap outside the content dismisses the dialog, which also reaches onDismiss and removes
        // the mask.
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getWindow can return null, so every window tweak is guarded.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.slide_dialog_animation);
            dialog.getWindow().setBackgroundDrawableResource(com.lib_zxing.R.color.transparent);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Full width, height wrapping the content, anchored to the bottom by the gravity
            // above.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the player callbacks registered by init.
        CoreManager.unregisterClient(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.layout_channel_change_voice_new, container, false);
        // init looks every view up in root, so it must run after the inflate.
        init();
        mAlphaMaskBgManager = new AlphaMaskBgManager(getContext());
        // A tinted mask is added for the dialog's lifetime and removed in onDismiss.
        mAlphaMaskBgManager.addMaskBgView(com.ixnofen.R.color.dialog_window_alpha_bg);
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // The manager exists only once onCreateView has run, so a dismiss before that has nothing
        // to remove.
        if (mAlphaMaskBgManager != null) {
            mAlphaMaskBgManager.removeMaskBgView();
        }
    }

    /**
     * Listeners are attached before initData sets progress, so the values initData loads pass
     * straight back through the mic and music listeners.
     */
    private void init() {
        // Lets onPlay, onPlayerPause and onPlayerStop be delivered to this instance.
        CoreManager.registerAnnotatedClient(this);
        btnMeisheng = (SoundMixButton) root.findViewById(R.id.sound_original);
        btnLiuxing = (SoundMixButton) root.findViewById(R.id.sound_pop);
        btnKtv = (SoundMixButton) root.findViewById(R.id.sound_ktv);
        btnWuqu = (SoundMixButton) root.findViewById(R.id.sound_dance);
        btnRb = (SoundMixButton) root.findViewById(R.id.sound_rnb);
        mModifyUserVoice = root.findViewById(R.id.modify_user_voice);

        btnMeisheng.setOnClickListener(this);
        btnLiuxing.setOnClickListener(this);
        btnKtv.setOnClickListener(this);
        btnWuqu.setOnClickListener(this);
        btnRb.setOnClickListener(this);

        listenSelf = root.findViewById(R.id.listen_self);
        ivSelect = root.findViewById(R.id.select);
        listenSelf.setOnClickListener(this);
        ivSelect.setOnClickListener(this);

        modifyMic = root.findViewById(R.id.modify_mic);
        modifyMusic = root.findViewById(R.id.modify_music);
        modifyTone = root.findViewById(R.id.modify_tone);

        modifyMic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Fires on every progress change, including the programmatic setProgress in
                // initData, so the mic volume is written once when the dialog opens.
                CoreManager.getCore(MediaCore.class).setMicVolume(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Each seek bar sends its own statistic code once per finished drag: "4" for mic,
                // "2" for music, "1" for voice; setMusicMode sends "3".
                CoreManager.getStatisticCore().reportVoiceSetting("4");
            }
        });
        initVoiceSeekBar();
        modifyMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                ChannelPlayer.getInstance().setVolume(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CoreManager.getStatisticCore().reportVoiceSetting("2");
            }
        });
        // Runs last, once every listener it relies on is in place.
        initData();
    }

    private void initMusicMode() {
        // The stored "media_style" defaults to -1, the style of the first button. A stored value
        // outside -1 to 3 still reaches setReverbStyle but leaves the buttons as they were.
        setMusicMode(CommonPref.instance().getInt("media_style", -1));
        hasInit = true;
    }

    private void initVoiceSeekBar() {
        int virtualVolume = CoreManager.getMediaCore().getVirtualVolume();
        int maxMicVolume = CoreManager.getMediaCore().getMaxMicVolume();
        // The max comes from getMaxMicVolume and the progress from getVirtualVolume, both on the 0
        // to 100 scale.
        mModifyUserVoice.setMax(maxMicVolume);
        mModifyUserVoice.setProgress(virtualVolume);
        // Attached after setProgress, so the value just read is not written back; only later
        // changes reach setVirtualVolume.
        mModifyUserVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Any progress change, including the setProgress above, is forwarded as the
                // virtual volume.
                CoreManager.getMediaCore().setVirtualVolume(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CoreManager.getStatisticCore().reportVoiceSetting("1");
            }
        });
    }

    // The click is handed to ClickEventHook, which decides whether onClickBody runs.
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        // The state array must stay in the order dialog, view, join point, which matches the casts
        // in ChannelVoiceDialogClickClosure.run.
        ClickEventHook.aspectOf().clickFilterHook(v, new ChannelVoiceDialogClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Matches the view by identity. The style buttons map to -1, 0, 3, 2 and 1 in the order
     * checked, and views that match none are ignored.
     */
    static final void onClickBody(ChannelVoiceDialog dialog, View v, JoinPoint joinPoint) {
        if (v == dialog.btnMeisheng) {
            dialog.setMusicMode(-1);
        } else if (v == dialog.btnLiuxing) {
            dialog.setMusicMode(0);
        } else if (v == dialog.btnKtv) {
            dialog.setMusicMode(3);
        } else if (v == dialog.btnWuqu) {
            dialog.setMusicMode(2);
        } else if (v == dialog.btnRb) {
            dialog.setMusicMode(1);
        } else if (v == dialog.listenSelf || v == dialog.ivSelect) {
            dialog.toggleListenSelfState();
        }
    }

    private void toggleListenSelfState() {
        // The new state comes from the checkbox, not from isListenSelf. If initData restored the
        // checkbox as selected, the first toggle turns the preview off (false) even though
        // isListenSelf was still false.
        isListenSelf = !ivSelect.isSelected();
        ivSelect.setSelected(isListenSelf);
        CoreManager.getMediaCore().setAudioPreview(isListenSelf);
    }

    public void initData() {
        initMusicMode();
        // Only the checkbox is restored from the preference; isListenSelf and the audio preview
        // are not changed here.
        ivSelect.setSelected(CommonPref.instance().getBoolean("setAudioPreview", false));
        // Goes through the mic listener, which calls setMicVolume with the same value.
        modifyMic.setProgress(CoreManager.getCore(MediaCore.class).getMicVolume());
        modifyMusic.setProgress(ChannelPlayer.getInstance().getVolume());
        modifyTone.setToneLevel(CommonPref.instance().getInt("tone", 0));

        // Play state 0 or 3 locks the music and tone controls; any other state unlocks them. The
        // player callbacks keep this up to date after opening.
        if(ChannelPlayer.getInstance().getPlayState() == 0
                || ChannelPlayer.getInstance().getPlayState() == 3){
            setMusicSeekBarEditable(false);
        }else {
            setMusicSeekBarEditable(true);
        }
    }

    @CoreClientListener(coreClientClass = IChannelPlayClient.class)
    public void onPlay(PlayableMusic musicInfo) {
        setMusicSeekBarEditable(true);
    }

    @CoreClientListener(coreClientClass = IChannelPlayClient.class)
    public void onPlayerPause() {
        setMusicSeekBarEditable(false);
    }

    @CoreClientListener(coreClientClass = IChannelPlayClient.class)
    public void onPlayerStop() {
        setMusicSeekBarEditable(false);
    }

    /**
     * Always forwards mode to setReverbStyle. For -1, 0, 1, 2 or 3 exactly one button ends up
     * selected; any other value leaves the selection unchanged.
     */
    public void setMusicMode(int mode) {
        if (hasInit){
            CoreManager.getStatisticCore().reportVoiceSetting("3");
        }
        CoreManager.getCore(MediaCore.class).setReverbStyle(mode);
        if (mode == -1) {
            btnMeisheng.setSelect(true);
            btnLiuxing.setSelect(false);
            btnKtv.setSelect(false);
            btnWuqu.setSelect(false);
            btnRb.setSelect(false);
        } else if (mode == 0) {
            btnMeisheng.setSelect(false);
            btnLiuxing.setSelect(true);
            btnKtv.setSelect(false);
            btnWuqu.setSelect(false);
            btnRb.setSelect(false);
        } else if (mode == 3) {
            btnMeisheng.setSelect(false);
            btnLiuxing.setSelect(false);
            btnKtv.setSelect(true);
            btnWuqu.setSelect(false);
            btnRb.setSelect(false);
        } else if (mode == 2) {
            btnMeisheng.setSelect(false);
            btnLiuxing.setSelect(false);
            btnKtv.setSelect(false);
            btnWuqu.setSelect(true);
            btnRb.setSelect(false);
        } else if (mode == 1) {
            btnMeisheng.setSelect(false);
            btnLiuxing.setSelect(false);
            btnKtv.setSelect(false);
            btnWuqu.setSelect(false);
            btnRb.setSelect(true);
        }
    }

    /**
     * The music seek bar and the tone bar are always enabled or disabled together.
     */
    public void setMusicSeekBarEditable(boolean seekBarEditable) {
        modifyMusic.setEnabled(seekBarEditable);
        modifyTone.setAudioToneEnable(seekBarEditable);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes this fragment from the manager before showing it again. Any exception from
            // either step is logged and swallowed, so the dialog just does not appear.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            MLog.info(TAG, "show ChannelChangeVoiceBar error: %s", e.getMessage());
        }
    }
}

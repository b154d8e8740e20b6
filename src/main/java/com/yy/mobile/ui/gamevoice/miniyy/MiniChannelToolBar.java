/*
 * Builds the mini chat toolbar from a layout, wires its mic, voice, input, picture, broadcast and
 * music buttons and an optional image gallery, and turns taps into actions. Each tap enters
 * onClick, which wraps the toolbar, the view and a join point in a MiniChannelToolBar$ClickClosure
 * and hands it to ClickEventHook; the closure's run calls the static dispatchClick. dispatchClick
 * handles the mic and picture buttons itself and forwards the other taps to the
 * MiniToolBarListener, so those taps do nothing until setListener is called. resetMicStatus keeps
 * the mic icon in step with GameVoiceStateCore and the media core, and onStart calls it after
 * refreshing the gallery.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.GameVoiceStateCore;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p> 微聊工具条
 *
 */
public class MiniChannelToolBar extends LinearLayout implements View.OnClickListener {
    private static String TAG = "MiniChannelToolBar";
    /**
     * Drawable levels set on micBtn: resetMicStatus picks among all three, while closeMic sets
     * CLOSE_MIC directly.
     */
    public static final int OPEN_MIC  = 0;
    public static final int CLOSE_MIC = 1;
    public static final int FORBID_MIC = 2;
    private Context mContext;

    private MiniToolBarListener mListener;
    private View mActionLayout;
    private View mGalleryLayout;
    private RecyclerView mGallery;
    private ImageView micBtn;
    private ImageView voiceBtn;
    private View mInputBtn;
    private ImageView mPictureBtn;
    private ImageView mBroadcastBtn;
    private View             mMusicBtn;

    /**
     * Null when the inflated layout has no mini_gallery_recycler_view; every use below checks for
     * null first.
     */
    private MiniGalleryController  mGalleryController;

    public MiniChannelToolBar(Context context) {
        super(context);
        init(context);
    }

    public MiniChannelToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MiniChannelToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setAmuseRoom(boolean isAmuse) {
        mBroadcastBtn.setVisibility(VISIBLE);
    }

    /**
     * Inflates with attachToRoot true so findViewById finds the children inside this view. The
     * gallery recycler view is the only optional view; the six buttons are used without null
     * checks.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_mini_chat_actions, this, true);
        micBtn = (ImageView) findViewById(R.id.mini_mic_btn);
        voiceBtn = (ImageView) findViewById(R.id.mini_voice_btn);
        mInputBtn = findViewById(R.id.mini_input_btn);
        mPictureBtn = (ImageView) findViewById(R.id.mini_picture_btn);
        mBroadcastBtn = (ImageView) findViewById(R.id.mini_broadcast_btn);
        mGalleryLayout = findViewById(R.id.chat_gallery);
        mActionLayout = findViewById(R.id.ll_action);
        mMusicBtn = findViewById(R.id.mini_music_btn);
        mGallery = (RecyclerView) findViewById(R.id.mini_gallery_recycler_view);
        if (mGallery != null) {
            mGalleryController = new MiniGalleryController(getContext(), mGallery);
            // Only a double-click sends an image: the picked path goes to listener.selectedImage,
            // and nothing happens while no listener is set.
            mGalleryController.setOnItemListener(new MiniGalleryAdapter.OnItemListener() {
                @Override
                public void onClick(View view, int position) {
                }

                @Override
                public void onDoubleClick(View view, int position,String path) {
                    MLog.debug(TAG, " send image path = " + path);
                    if (null != mListener) {
                        mListener.selectedImage(path);
                    }
                }
            });
        }
        // All six buttons share this one listener; dispatchClick tells them apart by reference.
        micBtn.setOnClickListener(this);
        voiceBtn.setOnClickListener(this);
        mInputBtn.setOnClickListener(this);
        mPictureBtn.setOnClickListener(this);
        mBroadcastBtn.setOnClickListener(this);
        mMusicBtn.setOnClickListener(this);
    }


    public void setListener(MiniToolBarListener listener) {
        mListener = listener;
    }

    //是否可以打开麦
    private boolean canOpenMic() {
        // Permission comes from GameVoiceStateCore, while isOpenMic reads the media core, so the
        // two are separate sources.
        return CoreManager.getCore(GameVoiceStateCore.class).canOpenMic();
    }

    //是否已经打开麦
    private boolean isOpenMic() {
        return CoreManager.getMediaCore().isMicOpen();
    }

    /**
     * Picks the mic icon level. When the mic may not be opened it shows as forbidden, whatever
     * the media core reports. When it may, the icon follows whether the mic is
     * currently open.
     */
    public void resetMicStatus() {
        if (canOpenMic()) {
            if (isOpenMic()) {
                //打开
                micBtn.setImageLevel(OPEN_MIC);
            } else {
                //关闭
                micBtn.setImageLevel(CLOSE_MIC);
            }
        } else {
            //禁闭
            micBtn.setImageLevel(FORBID_MIC);
        }
    }

    /****************************************
     * 处理微聊主界面的各种点击
     *****************************************/
    @Override
    public void onClick(View v) {
        // 点击经由 ClickEventHook 过滤后再执行 dispatchClick
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        // The array order (toolbar, view, join point) must match the indexes
        // MiniChannelToolBar$ClickClosure.run reads.
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        aspectOf.clickFilterHook(v, new MiniChannelToolBar$ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Filled once by the static initializer below, so it is set before any instance can receive a
     * click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("MiniChannelToolBar.java", MiniChannelToolBar.class);
        // Describes onClick(View v) returning void as a method-execution join point of this class.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.miniyy.MiniChannelToolBar", "android.view.View", "v", "", "void"), 103);
    }

    static {
        initJoinPoints();
    }

    /**
     * Any tap other than the picture button first collapses a visible gallery, so tapping the mic
     * with the gallery open hides it and then toggles the mic; the picture button is left out so
     * it can toggle the gallery itself. The voice button goes to listener.onClickVolume, listener
     * calls are skipped while no listener is set, and a view matching no button does nothing.
     */
    static final void dispatchClick(MiniChannelToolBar miniChannelToolBar, View v, JoinPoint joinPoint) {
        if (v != miniChannelToolBar.mPictureBtn && miniChannelToolBar.mGalleryLayout != null && miniChannelToolBar.mGalleryLayout.getVisibility() == View.VISIBLE) {
            miniChannelToolBar.closeGallery();
        }
        if (v == miniChannelToolBar.micBtn) {
            miniChannelToolBar.handleClickMic();
        } else if (v == miniChannelToolBar.voiceBtn) {
            if (miniChannelToolBar.mListener != null) {
                miniChannelToolBar.mListener.onClickVolume(v);
            }
        } else if (v == miniChannelToolBar.mInputBtn) {
            if (miniChannelToolBar.mListener != null) {
                miniChannelToolBar.mListener.clickInput();
            }
        } else if (v == miniChannelToolBar.mPictureBtn) {
            miniChannelToolBar.handleClickPicture();
        } else if (v == miniChannelToolBar.mMusicBtn) {
            if (null != miniChannelToolBar.mListener) {
                miniChannelToolBar.mListener.clickMusic();
            }
        } else if (v == miniChannelToolBar.mBroadcastBtn) {
            if (null != miniChannelToolBar.mListener) {
                miniChannelToolBar.mListener.clickBroadcast();
            }
        }
    }


    //关闭麦
    private void closeMic() {
        // When checkNetToast returns false the mic and icon stay as they are. Unlike openMic, a
        // successful close sets the icon at once.
        if (!MiniToastUtils.checkNetToast(getContext())) {
            return;
        }
        CoreManager.getMediaCore().closeMic(true);
        micBtn.setImageLevel(CLOSE_MIC);
    }

    //打开麦
    private void openMic() {
        // The open icon is not set here; it appears only when resetMicStatus next runs.
        if (!MiniToastUtils.checkNetToast(getContext())) {
            return;
        }
        CoreManager.getMediaCore().openMic(true);
    }

    public void onDestroy() {
        if (null != mGalleryController) {
            mGalleryController.onDestroy();
        }
    }

    /**
     * Refreshes the gallery contents and resyncs the mic icon with the current core state.
     */
    public void onStart() {
        MLog.info(TAG, "onStart");
        if (null != mGalleryController) {
            mGalleryController.update();
        }
        resetMicStatus();
    }

    /**
     * 设置广播按钮是否可见
     */
    public void setBroadcastBtnVisible(boolean visible) {
        mBroadcastBtn.setVisibility(visible ? VISIBLE : GONE);
    }

    public interface MiniToolBarListener {
        void clickInput();
        void onClickVolume(View v);
        void selectedImage(String path);
        void clickMusic();
        void clickBroadcast();
    }

    /**
     * Checks run in the order network, login, current channel, mic authorization, and the first
     * failing one ends the click. An unauthorized user gets the ticket sent through sendNotice
     * instead of a toggle. Otherwise the mic flips according to the media core state, and openMic
     * and closeMic repeat the network check.
     */
    private void handleClickMic() {
        if (!MiniToastUtils.checkNetToast(getContext())) {
            return;
        }
        boolean isLogined = MiniToastUtils.checkLoginToast(getContext(), R.string.mini_no_login_mic);
        if (!isLogined) {
            return;
        }
        MobileChannelInfo mobileChannelInfo = getChannel();
        if (mobileChannelInfo == null) {
            MiniToastUtils.toast(getContext(), "当前频道信息有误");
            return;
        }
        MobileChannelInfo.MicAuth micAuth = mobileChannelInfo.getMicAuth();
        if (!micAuth.authorized) {
            CoreManager.getGameVoiceSupport().sendNotice(micAuth.ticket);
            return;
        }
        if (isOpenMic()) {
            closeMic();
        } else {
            openMic();
        }
    }

    private MobileChannelInfo getChannel() {
        return CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
    }

    /**
     * Opening needs network and login, darkens the action row with semi-transparent black and
     * swaps the picture button background; a second tap goes through closeGallery. Unlike
     * dispatchClick, this assumes mGalleryLayout is not null, and a gallery that is INVISIBLE
     * rather than GONE counts as open and gets closed.
     */
    private void handleClickPicture() {
        if (!MiniToastUtils.checkNetToast(getContext())) {
            return;
        }
        boolean isLogined = MiniToastUtils.checkLoginToast(getContext(), R.string.mini_no_login);
        if (!isLogined) {
            return;
        }
        if (mGalleryLayout.getVisibility() == View.GONE) {
            mGalleryLayout.setVisibility(View.VISIBLE);
            mActionLayout.setBackgroundColor(Color.parseColor("#cc000000"));
            mPictureBtn.setBackgroundResource(R.drawable.ico_addpic_nor_mask);

        } else {
            closeGallery();
        }
    }

    /**
     * Reverses every change handleClickPicture makes and clears the gallery selection with -1.
     * Calling it when the gallery is already closed just reapplies the same state.
     */
    public void closeGallery() {
        mGalleryLayout.setVisibility(View.GONE);
        mActionLayout.setBackgroundColor(Color.parseColor("#00000000"));
        mPictureBtn.setBackgroundResource(R.drawable.ico_addpic_pre_mask);
        if (null != mGalleryController) {
            mGalleryController.setDefaultSelected(-1);
        }
    }

    /**
     * Flips the voice button's selected state: from unselected it calls switchVoice(true), sets
     * image level 1 and notifies IGameVoiceClient switchVoiceUI with true; from selected it does
     * the same with false and level 0.
     */
    private void handleClickVoice() {
        if (!MiniToastUtils.checkNetToast(getContext())) {
            return;
        }
        boolean stateBefore = voiceBtn.isSelected();
        CoreManager.getMediaCore().switchVoice(!stateBefore);
        voiceBtn.setSelected(!stateBefore);
        voiceBtn.setImageLevel(stateBefore ? 0 : 1);
        CoreManager.notifyClients(IGameVoiceClient.class, "switchVoiceUI", !stateBefore);
    }
}

/*
 * Popup menu of channel action buttons, shown at the bottom of the anchor's window. Button clicks
 * reach onClick, which wraps the call in a join point and closure and hands it to
 * ClickEventHook.clickFilterHook. The closure then runs onClickAroundBody, which dismisses the
 * popup and opens the mode, audio-quality or settings screen for the current top channel. show
 * refreshes the mode button from the channel core before displaying.
 */
package com.yy.mobile.ui.widget;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.gamevoice.GameVoiceChannelSelectModeActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.ResolutionUtils;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChannelSettingMenu extends CustomPopupWindow implements View.OnClickListener {
    /**
     * Static join-point descriptor for onClick. It is filled once by ajc$preClinit in the static
     * initializer and reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private int xOffSet;
    private int yOffSet;
    private View root;

    private View mCollapseBtn;
    private TextView mModeBtn;
    private View mMusicQualityBtn;
    private View mSettingsBtn;
    private BaseActivity mActivity;

    static {
        ajc$preClinit();
    }

    public ChannelSettingMenu(@NonNull View anchor, BaseActivity activity) {
        super(anchor);
        // The layout is inflated with no parent and then set as the popup's content.
        root = View.inflate(anchor.getContext(), R.layout.include_channel_btns, null);
        setContentView(root);
        mActivity = activity;
        mCollapseBtn = root.findViewById(R.id.collapse);
        mModeBtn = root.findViewById(R.id.mode_btn);
        mMusicQualityBtn = root.findViewById(R.id.music_quality_btn);
        mSettingsBtn = root.findViewById(R.id.channel_settings_btn);
        mCollapseBtn.setOnClickListener(this);
        mModeBtn.setOnClickListener(this);
        mMusicQualityBtn.setOnClickListener(this);
        mSettingsBtn.setOnClickListener(this);
        // Makes the root focusable in touch mode so it can receive the key events handled by the
        // listener below.
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the first down event of the menu key closes the popup and consumes it;
                // repeats and all other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        // Both offsets are converted from dp and used with the bottom gravity in show.
        xOffSet = ResolutionUtils.dip2px(anchor.getContext(), -9);
        yOffSet = ResolutionUtils.dip2px(anchor.getContext(), 56);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChannelSettingMenu.java", ChannelSettingMenu.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.ChannelSettingMenu", "android.view.View", "v", "", "void"),
                77);
    }

    /**
     * Runs for all four buttons. The collapse button has no branch, so it only dismisses. The
     * music-quality and settings branches pass the current top sid as both id arguments.
     */
    static final void onClickAroundBody(ChannelSettingMenu menu, View view, JoinPoint joinPoint) {
        menu.dismiss();
        if (view == menu.mModeBtn) {
            Intent intent = new Intent(menu.mActivity, GameVoiceChannelSelectModeActivity.class);
            NavigationUtils.slideStartActivity(menu.mActivity, intent);
        } else if (view == menu.mMusicQualityBtn) {
            NavigationUtils.toChangeAudioQuality(menu.mActivity, CoreManager.getChannelCore().getCurrentTopSid(), CoreManager.getChannelCore().getCurrentTopSid());
        } else if (view == menu.mSettingsBtn) {
            NavigationUtils.toChannelSettings(menu.mActivity, CoreManager.getChannelCore().getCurrentTopSid(), CoreManager.getChannelCore().getCurrentTopSid());
        }
    }

    /**
     * When there is no channel info or no speak mode yet, shows a loading text with the free-mode
     * icon. A speak mode other than the three checked leaves the button as it was.
     */
    private void updateSpeakMode() {
        MobileChannelInfo.SpeakModal speakModal = null;
        MobileChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentMobileChannelInfo();
        if (channelInfo != null) {
            speakModal = channelInfo.speakModal;
        }
        if (speakModal != null) {
            if (speakModal == MobileChannelInfo.SpeakModal.Free) {
                mModeBtn.setText(R.string.speak_mode_free);
                mModeBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ico_mode_free, 0, 0);
            } else if (speakModal == MobileChannelInfo.SpeakModal.MicQueue) {
                mModeBtn.setText(R.string.speak_mode_mic_queue);
                mModeBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ico_mode_order, 0, 0);
            } else if (speakModal == MobileChannelInfo.SpeakModal.Chair) {
                mModeBtn.setText(R.string.speak_mode_chair);
                mModeBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ico_mode_president, 0, 0);
            }
        } else {
            mModeBtn.setText("获取中..");
            mModeBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ico_mode_free, 0, 0);
        }
    }

    /**
     * The state array order (this, view, join point) is the order the closure casts back in run.
     * Dismissal and navigation happen only if the hook invokes that closure.
     */
    @Override
    public void onClick(View view) {
        // 点击先经过 ClickEventHook 过滤，再执行 onClickAroundBody
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, view, joinPoint};
        hook.clickFilterHook(view, new ChannelSettingMenu$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * updateSpeakMode runs before preShow so the label is current when the popup appears; the
     * dismiss listener is attached after showing.
     */
    public void show(PopupWindow.OnDismissListener onDismissListener, int type) {
        updateSpeakMode();
        preShow();
        window.showAtLocation(this.anchor, Gravity.BOTTOM, xOffSet, yOffSet);
        this.setOnDismissListener(onDismissListener);
    }
}

/*
 * Runs the web page's bottom bar. Bundle flags decide which keyboard and upgrade views appear. The
 * click handlers open feedback, switch or set up the input method, or confirm a channel upgrade.
 * The constructor registers with CoreManager so that onUpgradeChannel gets upgrade results.
 * release unregisters, cancels the pending input-method runnable and drops the Context. initView
 * applies the flags, and onResume refreshes the keyboard label and posts that runnable.
 */
package com.yy.mobile.ui.webview.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.webview.view.IWebBottomView;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelState;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.strategy.model.ChannelConfig;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

public class WebBottomPresenter {

    private static final String TAG = "WebBottomPresenter";

    private IWebBottomView mWebBottomView;
    private Context mContext;
    /**
     * 0 means no top channel sid was supplied, and handlerUpgradeClick then refuses to upgrade.
     */
    private long mUpgradeTopSid = 0;
    private boolean mKeyboard = false;
    /**
     * Only ever false here, so initView always sets the suggest view to GONE.
     */
    private boolean mShowSuggest = false;
    private boolean mShowUpgrade = false;

    /**
     * Posted by onResume 400 ms after the keyboard is found active. If ImeUtil reports it active
     * but not the default, the input-method picker opens. The null check matters because release
     * clears mContext.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            MLog.info(TAG, "mRunnable:" + mContext);
            if (mContext != null) {
                if (ImeUtil.isActiveAndNotDefaultIme(mContext)) {
                    ImeUtil.openChangeIme(mContext);
                }
            }
        }
    };

    /**
     * Registration here pairs with unregisterClient in release; until release runs, this presenter
     * keeps receiving core client callbacks.
     */
    public WebBottomPresenter(Bundle intent, IWebBottomView iWebBottomView, Context context) {
        mWebBottomView = iWebBottomView;
        mContext = context;
        initData(intent);
        CoreManager.registerAnnotatedClient(this);
    }

    private void initData(Bundle intent) {
        // With no Bundle every flag keeps its default: no upgrade or keyboard view, and topSid 0.
        if (intent == null) {
            return;
        }
        mShowUpgrade = intent.getBoolean("upgrade", false);
        mKeyboard = intent.getBoolean("keyboard", false);
        mUpgradeTopSid = intent.getLong("topSid", 0);
    }

    /**
     * If the keyboard is already active, open the switcher; otherwise send the user to the
     * input-method settings to enable it.
     */
    public void handlerKeyboardClick() {
        if (ImeUtil.isYyImeActive(mContext)) {
            ImeUtil.openChangeIme(mContext);
        } else {
            ImeUtil.openSettingIme(mContext);
        }
    }

    public void handlerSuggestClick() {
        NavigationUtils.toFeedBack(mContext);
        String channelId = null;
        // Uses the same rule as the title bar: channelId is null unless the user is in a channel,
        // in which case it is the sub-channel sid as a string.
        if (CoreManager.getGameVoiceSupport().getChannelState() != null && CoreManager.getGameVoiceSupport().getChannelState() == ChannelState.In_Channel) {
            channelId = "" + CoreManager.getGameVoiceSupport().getCurrentSubChannelSid();
        }
        CoreManager.getCore(StatisticReport.class).reportSuggestClick("3", channelId);
    }

    public void handlerUpgradeClick() {
        // A topSid of 0 cannot be upgraded, so a failure toast is shown instead of the
        // confirmation dialog.
        if (mUpgradeTopSid == 0) {
            SingleToastUtil.showToast("升级失败，请重试");
            return;
        }
        mWebBottomView.getDialogLinkManager().showOkCancelDialog("升级频道后，不可切换回老模式哦！", "确定", "取消", new DialogManager.OkCancelDialogListener() {

            @Override
            public void onCancel() {
                MLog.debug(TAG, "cancel upgarade channel");
            }

            @Override
            public void onOk() {
                // The outcome comes back through onUpgradeChannel as an IGameVoiceClient listener,
                // not through this call.
                CoreManager.getCore(GameStrategyApi.class).upgradeToBigChannel(mUpgradeTopSid);
            }
        });
    }

    public void initView() {
        if (mShowSuggest) {
            mWebBottomView.setSuggestViewState(View.VISIBLE);
        } else {
            mWebBottomView.setSuggestViewState(View.GONE);
        }
        // The upgrade view is only ever made visible, never hidden, so without the flag it keeps
        // the view's own initial state.
        if (mShowUpgrade) {
            mWebBottomView.setUpgradeViewState(View.VISIBLE);
        }
        if (mKeyboard) {
            mWebBottomView.setKeyboardViewState(View.VISIBLE);
            // Each call to initView prompts once to add the keyboard while it is inactive; OK
            // opens the input-method settings and Cancel does nothing.
            if (!ImeUtil.isYyImeActive(mContext)) {
                mWebBottomView.getDialogLinkManager().showOkCancelDialog(mContext.getString(R.string.open_keyboard_tip), "添加键盘", "取消", new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        ImeUtil.openSettingIme(mContext);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        }
    }

    public void onResume() {
        if (mKeyboard) {
            // Checked again on every resume because the user may have enabled the keyboard in
            // settings meanwhile, so the label flips between switching and adding.
            if (ImeUtil.isYyImeActive(mContext)) {
                mWebBottomView.updateKeyboardText("切换键盘");
                if (mWebBottomView.getMainHandler() != null) {
                    // Skipped when the view has no main Handler; release removes this callback
                    // from the same Handler.
                    mWebBottomView.getMainHandler().postDelayed(mRunnable, 400);
                }
            } else {
                mWebBottomView.updateKeyboardText("添加YY游戏键盘");
            }
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onUpgradeChannel(boolean isSuccess, ChannelConfig channelConfig) {
        // On success the view finishes the hosting Activity; on failure the page stays open with a
        // retry toast.
        if (isSuccess) {
            SingleToastUtil.showToast("频道升级成功");
            mWebBottomView.finishActivity();
        } else {
            SingleToastUtil.showToast("频道升级失败，请稍后重试");
        }
    }

    public void release() {
        CoreManager.unregisterClient(this);
        if (mWebBottomView.getMainHandler() != null) {
            mWebBottomView.getMainHandler().removeCallbacks(mRunnable);
        }
        // Once mContext is cleared, a runnable that was already queued becomes a no-op.
        mContext = null;
    }
}

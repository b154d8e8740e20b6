/*
 * Carries out the channel menu's per-user actions (follow or unfollow, send a gift, show a
 * profile) against core services reached through CoreManager. The instance is registered with
 * CoreManager in the constructor and must be unregistered by destroy, which also stops the
 * friend-strategy manager and clears the context. The context is the one piece of shared state:
 * giveGifts uses it as a fragment activity, and viewProfile reaches it through a DialogManager
 * that is created lazily and reused.
 */
package com.yy.mobile.ui.widget.menu;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.trello.rxlifecycle2.components.support.RxFragmentActivity;
import com.yy.mobile.ui.gift.ChannelGiftDialog;
import com.yy.mobile.ui.im.addfriend.AddFriendStrategyManager;
import com.yy.mobile.ui.utils.Utils;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.follow.IAttentionService;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.disposables.Disposable;

public class ChannelOperateImpl implements IChannelOperate{
    private final static String TAG = "ChannelOperateImpl";
    private Context mContext;

    private ChannelUserInfo mUserInfo;
    private boolean mDisable;
    private DialogManager mDialogManager;
    private Disposable mUserChannelDisposable;

    /**
     * Registration happens immediately, so each instance has to reach destroy() to be
     * unregistered.
     */
    public ChannelOperateImpl(Context context) {
        this.mContext = context;
        CoreManager.registerAnnotatedClient(this);
    }

    /**
     * Returns null whenever the activity check on mContext fails, so callers must handle null;
     * otherwise the first successful call creates the manager and later calls reuse it.
     */
    private DialogManager getDialogManager() {
        if (!Utils.checkActivityValid(mContext)) {
            MLog.error(TAG, "getDialogManager:" + mContext);
            return null;
        }
        if (mDialogManager == null) {
            mDialogManager = new DialogManager(mContext);
        }
        return mDialogManager;
    }


    @Override
    public void destroy() {
        CoreManager.unregisterClient(this);
        // Guarded so a disposable that was never set or was already disposed is skipped.
        if (mUserChannelDisposable != null && !mUserChannelDisposable.isDisposed()) {
            mUserChannelDisposable.dispose();
        }
        AddFriendStrategyManager.getInstance().stop();
        // Cleared last; after destroy, giveGifts logs an error instead of showing the dialog.
        mContext = null;
    }

    @Override
    public void focuseOn(boolean isFocuseOn, long uid) {
        // isFocuseOn means the user is already followed, so true unfollows and false follows.
        if (isFocuseOn) {
            CoreManager.getCore(IAttentionService.class).unfollowUser(uid, true);
        } else {

            // The cancel-follow report is sent before followUser, whatever that call's outcome.
            CoreManager.getCore(StatisticReport.class).reportCancelFollow("0", "" + uid);

            CoreManager.getCore(IAttentionService.class).followUser(uid);
        }
    }

    @Override
    public void giveGifts(UserInfo userInfo, int channelType) {
        // Sent as the combination field of the gift-click report: "2" when TemplateCore reports
        // play type 1, otherwise "1".
        String conbination = "1";
        boolean hasEntered = CoreManager.getCore(TemplateCore.class).isPlayType(1);
        if (hasEntered) {
            conbination = "2";
        }
        CoreManager.getCore(StatisticReport.class).reportGiveGiftClick(String.valueOf(1), conbination);
        DialogFragment fragment = ChannelGiftDialog.newInstance(userInfo.userId, userInfo.nickName, userInfo.iconUrl_100_100, userInfo.iconIndex, channelType);
        if (mContext != null) {
            // Casts mContext to RxFragmentActivity, so a context of any other type throws
            // ClassCastException here, after the report has already been sent.
            fragment.show(((RxFragmentActivity) mContext).getSupportFragmentManager(), "ChannelGiftDialog");
        } else {
            MLog.error(TAG, "giveGifts mContext is null");
        }
    }

    @Override
    public void viewProfile(UserInfo userInfo) {
        DialogManager dialogManager = getDialogManager();
        if (dialogManager != null) {
            // The profile report is sent only when a dialog manager could be obtained, so an
            // invalid activity produces neither dialog nor report.
            dialogManager.showUserInfoDialog(new ChannelUserInfo(userInfo, 0L, 0L), 2);
            CoreManager.getCore(StatisticReport.class).reportViewProfile(false);
        }
    }

}

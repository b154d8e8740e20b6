/*
 * Decides how a call request to the stored uid goes ahead. A non-friend gets an add-friend prompt.
 * An existing connected call to that same user opens the call room. A call with someone else, or
 * being in a voice channel, asks for confirmation before hanging up or leaving. Otherwise dialing
 * starts at once. The constructor registers the instance for core events such as startCallFailed,
 * so release must be called to unregister it, drop the activity and stop the add-friend strategy.
 */
package com.yy.mobile.ui.call;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.im.addfriend.AddFriendStrategyManager;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.ConnectedState;
import com.garvato.business.call.CallService;
import com.garvato.business.call.CallState;
import com.garvato.business.call.bean.CallInvitation;
import com.garvato.business.channel.ChannelState;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.user.UserService;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import io.reactivex.disposables.Disposable;

public class StartCallAssistant {
    private static final String TAG = "StartCallAssistant";
    /**
     * Target of every check and dial; dialog callbacks read this field when they fire, so a setUid
     * in between changes whom they act on.
     */
    private long uid;
    /**
     * Set to null by release; every UI path checks it and does nothing once the activity is gone,
     * finishing or destroyed.
     */
    private BaseActivity activity;
    private Disposable disposable;

    public StartCallAssistant(long uid, BaseActivity activity) {
        this.uid = uid;
        this.activity = activity;
        // From here on, IGameVoiceClient events such as startCallFailed reach this instance until
        // release unregisters it.
        CoreManager.registerAnnotatedClient(this);
    }

    /**
     * Checks run in a fixed order: friendship, then a connected call, then channel membership.
     * Only the first case that matches acts, so a friend in a call is never asked about the
     * channel.
     */
    public void doCallPhone() {
        boolean isFriend = CoreFactory.getCore(IImFriendCore.class).isFriend(uid);
        boolean inVoiceGroup = CoreManager.getGameVoiceSupport().getChannelState() == ChannelState.In_Channel;

        if (!isFriend) {
            showAddFriendTip();
        } else {
            CallState phoneState = CoreManager.getCore(CallService.class).getPhoneState();
            // Only a ConnectedState counts as an active call; any other call state falls through
            // to the channel check.
            if (phoneState != null && phoneState instanceof ConnectedState) {
                CallInvitation callInfo = CoreManager.getCore(CallService.class).getCallInfo();
                // The same opposite uid means this call already exists, so it opens the call room
                // for the current top channel instead of dialing again.
                if (null != callInfo && callInfo.getOppositeUid() == uid) {
                    //已经是对方连麦了 跳直播间
                    MLog.info(TAG, "已经在和他连麦了: %s", uid);
                    if (null != activity && !activity.isFinishing() && !activity.isDestroyed()) {
                        NavigationUtils.toCallRoomActivity(activity, CoreManager.getGameVoiceSupport().getCurrentTopSid(), phoneState.getOppositeUserId(), true);
                    }
                } else {
                    // Connected to a different user, or no call info is available: ask before
                    // replacing that call.
                    showFinishCurCallTip();
                }

            } else if (inVoiceGroup) {
                // With no usable activity no dialog appears, so neither leaving the channel nor
                // dialing happens.
                if (null != activity && !activity.isFinishing() && !activity.isDestroyed()) {
                    // If the current user started the running daemon, leaving the channel ends it
                    // for the whole channel. That is why this case gets its own warning; before
                    // leaving, the game status is only queried again, nothing is stopped here.
                    if (CoreManager.getGameVoiceSupport().getHeartGuardService().isGameRunning()
                            && CoreManager.getGameVoiceSupport().getHeartGuardService().getStarterId() == CoreManager.getAuthCore().getUserId()) {
                        activity.getDialogManager().showOkCancelWithTitleDialog(
                                "确定退出频道吗？", "退出后将直接结束整个频道心动守护玩法", "确定退出", "取消", new DialogManager.OkCancelDialogListener() {
                                    @Override
                                    public void onOk() {
                                        CoreManager.getGameVoiceSupport().getHeartGuardService().queryHeartGameData();
                                        // Leaving comes before dialing and runs only on
                                        // confirmation; cancel keeps the user in the channel
                                        // without calling.
                                        CoreManager.getGameVoiceSupport().leaveChannel();
                                        doRealCallPhone();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }
                        );
                    } else {
                        activity.getDialogManager().showOkCancelDialog(activity.getString(R.string.call_exit_channel_tip), "是", "否", true, new DialogManager.OkCancelDialogListener() {
                            @Override
                            public void onOk() {
                                CoreManager.getGameVoiceSupport().leaveChannel();
                                doRealCallPhone();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                }
            } else {
                // Neither in a call nor in a channel, so no confirmation is needed.
                doRealCallPhone();
            }
        }
    }

    /**
     * Undoes the constructor's registration and stops the strategy that the add-friend dialog
     * starts. Safe to call more than once, since the disposable check and null assignment tolerate
     * repeats.
     */
    public void release() {
        CoreManager.unregisterClient(this);
        activity = null;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
        AddFriendStrategyManager.getInstance().stop();
    }

    /**
     * Dialing sends the caller's own nickname. If the profile is null or its nickname fails the
     * FP.empty check, it requests the logged-in user's details and shows a retry toast; it does
     * not dial again by itself when they arrive.
     */
    private void doRealCallPhone() {
        UserInfo userInfo = CoreManager.getCore(UserService.class).getCurrentUserInfo();
        if (userInfo != null && !FP.empty(userInfo.nickName)) {
            CoreManager.getCore(CallService.class).startDial(uid, userInfo.nickName);
        } else {
            CoreManager.getCore(UserService.class).requestDetailUserInfo(CoreManager.getAuthCore().getUserId(), true);
            if (null != activity && !activity.isFinishing() && !activity.isDestroyed()) {
                Toast.makeText(activity, "获取用户名失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Only replaces the target; no check is rerun until the next doCallPhone.
     */
    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Reached through the registration made in the constructor. An empty reason is replaced with a
     * default message before it is shown.
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void startCallFailed(String reason) {
        if (FP.empty(reason)) {
            reason = "发起连麦失败";
        }
        if (null != activity && !activity.isFinishing() && !activity.isDestroyed()) {
            Toast.makeText(this.activity, reason, Toast.LENGTH_SHORT).show();
        }
    }

    private void showFinishCurCallTip() {
        if (null != activity && !activity.isFinishing() && !activity.isDestroyed()) {
             activity.getDialogManager().showOkCancelDialog(
                    "是否退出当前连麦进入频道",
                    "是",
                    "否",
                    true,
                    new DialogManager.OkCancelDialogListener() {
                        @Override
                        public void onOk() {
                            CallService callCore = CoreManager.getCore(CallService.class);
                            // Hangs up the current call first, so the new dial starts from a
                            // call-free state.
                            callCore.hangUp();
                            doRealCallPhone();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }
            );
        }
    }

    private void showAddFriendTip() {
        if (null != activity && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.getDialogManager().showOkCancelDialog(activity.getString(R.string.call_add_friend_tip), "加好友", "取消", true, new DialogManager.OkCancelDialogListener() {
                @Override
                public void onOk() {
                    // Loads the target's base info, then starts the strategy manager before
                    // requesting the add-friend flow; release stops it again.
                    CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(uid);
                    AddFriendStrategyManager.getInstance().start();
                    AddFriendStrategyManager.getInstance().requestAddFriendStrategy(activity, uid);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }
}

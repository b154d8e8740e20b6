/*
 * Builds the entries of a per-user action menu in a channel. Each nested type is a ButtonItem that
 * sets its label and attaches its click listener in its constructor. Most listeners check the
 * network and show a toast when it is down, report an operation code to the statistics core, and
 * then call a channel, template or seat service through CoreManager. Some listeners read the
 * item's fields, which setData or setUser can replace later. Others use the constructor arguments
 * they captured, so replacing the data changes only part of the click behaviour.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.YypTemplateMic;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.ChannelUserService;
import com.garvato.business.channel.MemberIconSet;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserService;
import com.garvato.business.vipseat.VipSeatApi;
import com.garvato.common.core.CoreManager;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * <p> 一组频道内的用户操作 </p>
 */
public class UserItems {
    private static final String TAG = "UserItems";

    /**
     * 试图展示用户资料
     */
    public static class UserButtonItem extends ButtonItem {

        private ChannelUserInfo channelUserInfo;

        /**
         * Carries no click listener of its own; the menu owner is expected to read the user back
         * through getUser.
         */
        public UserButtonItem(ChannelUserInfo channelUserInfo) {
            super("查看个人资料", null);
            this.channelUserInfo = channelUserInfo;
        }

        public ChannelUserInfo getUser() {
            return channelUserInfo;
        }

        public void setUser(ChannelUserInfo channelUserInfo) {
            this.channelUserInfo = channelUserInfo;
        }
    }

    /**
     * 抱上麦
     */
    public static class UserAddMicItem extends ButtonItem {

        private ChannelUserInfo channelUserInfo;
        private long mTopSid;

        public UserAddMicItem(final ChannelUserInfo user, final long topSid) {
            super("抱TA上麦", null);
            this.channelUserInfo = user;
            this.mTopSid = topSid;

            setClickListener(new OnClickListener() {
                @Override
                public void onClick() {
                    // Without a strictly available network the click only shows a toast and sends
                    // nothing.
                    Context appContext = BasicConfig.getInstance().getAppContext();
                    if (!NetworkUtils.isNetworkStrictlyAvailable(appContext)) {
                        Toast.makeText(appContext, "网络不给力", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The statistics report uses the captured constructor argument, while the drag
                    // request uses the field. After setData the two can therefore name different
                    // users.
                    CoreManager.getStatisticCore().reportUserOperation("10", "" + user.userId);
                    // The channel id sent is read from the channel core at click time, not from
                    // mTopSid.
                    CoreManager.getCore(ChannelUserService.class).dragUserToMic("", CoreManager.getChannelCore().getCurrentTopSid(), channelUserInfo.userId);
                }
            });
        }

        public ChannelUserInfo getUser() {
            return channelUserInfo;
        }

        public void setData(ChannelUserInfo channelUserInfo, long mTopSid) {
            this.channelUserInfo = channelUserInfo;
            this.mTopSid = mTopSid;
        }
    }

    /**
     * 抱下麦
     */
    public static class UserRemoveMicItem extends ButtonItem {

        private ChannelUserInfo channelUserInfo;
        private long mTopSid;

        /**
         * The constructor parameter channelUserInfo shadows the field inside the lambda, while
         * this.channelUserInfo in a lambda means the item's field.
         */
        public UserRemoveMicItem(final ChannelUserInfo channelUserInfo, final long topSid) {
            super("抱TA下麦", null);
            this.channelUserInfo = channelUserInfo;
            this.mTopSid = topSid;

            setClickListener(() -> {
                CoreManager.getStatisticCore().reportUserOperation("5", "" + channelUserInfo.userId);
                // If the target holds the VIP seat, they are taken off it as an admin action
                // through the seat API; anyone else is kicked off the mic in the current top
                // channel.
                if (CoreManager.getCore(VipSeatApi.class).getSeatUserId() == channelUserInfo.userId) {
                    CoreManager.getCore(VipSeatApi.class).upOrDownSeat(channelUserInfo.userId, YypSyRoomplay.ChannelVIPSeatOptype.downByAdmin).subscribe();
                } else {
                    CoreManager.getCore(ChannelUserService.class).kickOffMic("", CoreManager.getChannelCore().getCurrentTopSid(), this.channelUserInfo.userId);
                }
            });
        }

        public ChannelUserInfo getUser() {
            return channelUserInfo;
        }

        public void setData(ChannelUserInfo channelUserInfo, long mTopSid) {
            this.channelUserInfo = channelUserInfo;
            this.mTopSid = mTopSid;
        }
    }

    /**
     * 抱下麦
     */
    public static class PlayTypeUserRemoveMicItem extends ButtonItem {

        /**
         * CheckResult is suppressed because the subscription's Disposable is discarded.
         */
        @SuppressLint("CheckResult")
        public PlayTypeUserRemoveMicItem(final ChannelUserInfo channelUserInfo, final int position) {
            super("抱TA下麦", null);
            setClickListener(() -> {
                // The current logged-in user is sent as the operator and the clicked user as the
                // target at the given mic position. The result is observed on the main thread,
                // success is only logged, and errors are ignored.
                CoreManager.getCore(TemplateCore.class)
                        .optMic(CoreManager.getAuthCore().getUserId(), channelUserInfo.userId, position, YypTemplateMic.OptMicType.KICK_MIC)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                                (resp) -> {
                                    MLog.info(TAG, "PlayTypeUserRemoveMicItem position = " + position);
                                },
                                (it) -> {
                                });
            });
        }

    }

    /**
     * 抱下麦且封锁
     */
    public static class PlayTypeUserRemoveMicAndClose extends ButtonItem {

        public PlayTypeUserRemoveMicAndClose(final ChannelUserInfo channelUserInfo, final int position) {
            super("抱TA下麦且封锁此麦位", null);
            setClickListener(new OnClickListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onClick() {
                    // Same request as PlayTypeUserRemoveMicItem but with CLOSE_MIC, so the
                    // position is also locked, and it logs the same message text.
                    CoreManager.getCore(TemplateCore.class)
                            .optMic(CoreManager.getAuthCore().getUserId(), channelUserInfo.userId, position, YypTemplateMic.OptMicType.CLOSE_MIC)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                                    (resp) -> {
                                        MLog.info(TAG, "PlayTypeUserRemoveMicItem position = " + position);
                                    },
                                    (it) -> {
                                    });
                }
            });
        }

    }

    /**
     * 抱上老板麦
     */
    public static class UserAddBossMicItem extends ButtonItem {

        /**
         * The caller supplies the whole action; the wrapper only forwards the click, and the
         * listener is called at click time rather than at construction.
         */
        public UserAddBossMicItem(final OnClickListener listener) {
            super("抱上老板麦位", null);
            setClickListener(new OnClickListener() {
                @Override
                public void onClick() {
                    listener.onClick();
                }
            });
        }
    }

    /**
     * 禁言
     */
    public static class UserDisableTypingItem extends ButtonItem {

        private ChannelUserInfo channelUserInfo;
        private long mTopSid;
        private boolean nDisableTyping;

        /**
         * The label follows the flag: true builds the "forbid typing" entry and false the "allow
         * typing" one.
         */
        public UserDisableTypingItem(final ChannelUserInfo user, final long topSid, final boolean disableTyping) {
            super(disableTyping ? "禁止打字" : "允许打字", null);
            this.channelUserInfo = user;
            this.mTopSid = topSid;
            this.nDisableTyping = disableTyping;

            setClickListener(new OnClickListener() {
                @Override
                public void onClick() {
                    Context appContext = BasicConfig.getInstance().getAppContext();
                    if (!NetworkUtils.isNetworkStrictlyAvailable(appContext)) {
                        Toast.makeText(appContext, "网络不给力", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only the forbidding action is reported to statistics.
                    if (disableTyping) {
                        CoreManager.getStatisticCore().reportUserOperation("8", "" + user.userId);
                    }
                    // The target comes from the field, which setData can change, but the flag
                    // comes from nDisableTyping, which setData leaves as built.
                    CoreManager.getCore(ChannelUserService.class).disableUserTyping(channelUserInfo, nDisableTyping);
                }
            });
        }

        public ChannelUserInfo getUser() {
            return channelUserInfo;
        }

        public void setData(ChannelUserInfo channelUserInfo, long mTopSid) {
            this.channelUserInfo = channelUserInfo;
            this.mTopSid = mTopSid;
        }
    }

    /**
     * 频道管理操作
     */
    public static class UserManagerOperationItem extends ButtonItem {

        List<ButtonItem> mSubItems;

        /**
         * Opens a second popup that lists the given sub-items, and shows the current user's
         * member-role icon beside its label.
         */
        public UserManagerOperationItem(List<ButtonItem> subItems, final DialogManager dialogManager, final long userId) {
            super("马甲操作", null);
            this.mSubItems = subItems;
            setClickListener(new OnClickListener() {
                @Override
                public void onClick() {
                    Context appContext = BasicConfig.getInstance().getAppContext();
                    if (!NetworkUtils.isNetworkStrictlyAvailable(appContext)) {
                        Toast.makeText(appContext, "网络不给力", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    CoreManager.getStatisticCore().reportUserOperation("9", "" + userId);
                    // The sub-item list stays by reference, so changes made to it after
                    // construction show up the next time the popup opens.
                    dialogManager.showCommonPopupDialog(mSubItems, "取 消");
                }
            });
            long topSid = CoreManager.getChannelCore().getCurrentTopSid();
            long subSid = CoreManager.getChannelCore().getCurrentTopSid();
            // Both ids passed to the role lookup come from getCurrentTopSid.
            int role = CoreManager.getCore(IChannelMemberClient.class).getMemberRole(topSid, subSid);
            UserInfo userInfo = CoreManager.getCore(UserService.class).getCurrentUserInfo();
            // When no current user info is available, the icon falls back to the male variant.
            boolean isMale = true;
            if (userInfo != null) {
                isMale = userInfo.isMale();
            }

            Bitmap bm = MemberIconSet.getIconBitmap(role, isMale);
            this.setDrawableLeftBitmap(bm);

        }
    }

    /**
     * 邀请连麦
     */
    public static class UserInviteMicItem extends ButtonItem {

        private ChannelUserInfo channelUserInfo;
        private long mTopSid;
        private boolean mIsAddAction;

        /**
         * One class covers both directions: true builds an invite item and false a cancel item,
         * with the label chosen to match.
         */
        public UserInviteMicItem(final ChannelUserInfo user, final long topSid, final boolean isAddAction) {
            super(isAddAction ? "邀请连麦" : "取消连麦", null);
            this.channelUserInfo = user;
            this.mTopSid = topSid;
            this.mIsAddAction = isAddAction;
            setClickListener(new OnClickListener() {
                @Override
                public void onClick() {
                    // Branch, channel id and target are all read from fields at click time. Only
                    // the invite path reports statistics, and it uses the user captured at
                    // construction.
                    if (mIsAddAction) {
                        // 邀请用户连麦相关逻辑
                        CoreManager.getCore(ChannelUserService.class).inviteMultiMic(mTopSid, channelUserInfo.userId);
                        CoreManager.getStatisticCore().reportUserOperation("4", "" + user.userId);
                    } else {
                        // 取消用户连麦状态
                        CoreManager.getCore(ChannelUserService.class).cancelMultiMic(mTopSid, channelUserInfo.userId);
                    }
                }
            });
        }

        public ChannelUserInfo getUser() {
            return channelUserInfo;
        }

        public void setData(ChannelUserInfo channelUserInfo, long mTopSid) {
            this.channelUserInfo = channelUserInfo;
            this.mTopSid = mTopSid;
        }
    }

    /**
     * 加倍
     */
    public static class UserDoubleMicItem extends ButtonItem {

        private ChannelUserInfo channelUserInfo;
        private long mTopSid;

        /**
         * The stored user is kept only for getUser; the click does not send it.
         */
        public UserDoubleMicItem(final ChannelUserInfo channelUserInfo, final long topSid) {
            super("加倍时长", null);
            this.channelUserInfo = channelUserInfo;
            this.mTopSid = topSid;
            setClickListener(new OnClickListener() {
                @Override
                public void onClick() {
                    // Only the stored channel id is sent, so a setData call changes which
                    // channel's mic time is doubled.
                    CoreManager.getCore(ChannelUserService.class).doubleMicTime("", mTopSid);
                }
            });
        }

        public ChannelUserInfo getUser() {
            return channelUserInfo;
        }

        public void setData(ChannelUserInfo channelUserInfo, long mTopSid) {
            this.channelUserInfo = channelUserInfo;
            this.mTopSid = mTopSid;
        }
    }

}

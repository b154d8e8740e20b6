/*
 * Backs a small in-room chat dialog by holding the user's own profile, IM connection flags and a
 * map of temporary messages, and passing core events on to an IMiniChatView. The constructor reads
 * the logged-in uid and registers the instance as an annotated core client, so the listener
 * methods receive login, friend and message events until onDestroy unregisters it along with the
 * view's adapter. Image, history, recording and query operations are empty here, returning null or
 * false, and subclasses bound to a concrete T can override them. sendMessage only validates input
 * and does not send anything.
 */
package com.yy.mobile.ui.gamevoice.miniyy.base.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import com.almefen.zhuiyin.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.richtext.RichTextManager;
import com.yy.mobile.richtext.YGroupTicketFilter;
import com.yy.mobile.richtext.media.MediaFilter;
import com.yy.mobile.ui.gamevoice.miniyy.base.IMiniChatView;
import com.yy.mobile.ui.im.chat.GroupChatActivity;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.auth.AccountInfo;
import com.garvato.business.im.IImFriendClient;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.IImGroupCore;
import com.garvato.business.im.IImLoginClient;
import com.garvato.business.im.IMineMessageClient;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.ImMsgInfo;
import com.garvato.business.im.model.converter.FriendInfoConverter;
import com.garvato.business.sensitivewords.SensitiveWordChecker;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播间小Y 聊天对话框的相关处理类
 */
public class MiniChatPresenter<T extends ImMsgInfo> {

    public boolean isLastPage = false;
    /**
     * Starts at -1, below any real count, and is not changed anywhere in this class.
     */
    public int mUnreadCount = -1; //未读消息数

    public static final String MY_USER_INFO_KEY = "MY_USER_INFO_KEY";
    public static final String MY_STATE_INTERNET_KEY = "MY_STATE_INTERNET_KEY";

    /**
     * Keyed by string and emptied in onDestroy; setTmpMsgInfo swaps the whole map, so code still
     * holding the old reference will not see later entries.
     */
    public Map<String, T> mTmpMsgInfo = new HashMap<>();
    /**
     * 默认未读数300以及上 那么下边给一个 10的值
     */
    public static final int UNREAD_SHOW_LOWER = 10;
    public static final int UNREAD_COUNT_LIMIT = 300;

    public static final int DEFAULT_MSG_COUNT = 20;//第一次进来加最新的20 条
    public static final int ADDITIONAL_LEFT_COUNT = 5;//如果第一次进来加载的历史对话框左上角不显示时间 那么向前多查5条找到时间

    public static final int CONTEXT_MENU_COPY = 0;
    public static final int CONTEXT_MENU_DEL = 1;
    public static final int CONTEXT_MENU_CLEAR = 2;

    public boolean mIsConnected = false;
    public long mUid;

    /**
     * Raw LongSparseArray keyed by a long id; it is never read or written inside this class.
     */
    public LongSparseArray<Boolean> mFirstMsg = new LongSparseArray(); // 是否第一条，用于上拉加载
    /**
     * Double-brace initialisation builds a mutable anonymous ArrayList holding exactly EMOTICON
     * and ATMEMBER.
     */
    public List<RichTextManager.Feature> features = new ArrayList<RichTextManager.Feature>() {
        {
            add(RichTextManager.Feature.EMOTICON);
            add(RichTextManager.Feature.ATMEMBER);
        }
    };

    private IMiniChatView mChatView;
    public ImFriendInfo mUserInfo;//自己的info
    public boolean mScrolling; // 是否滚动
    protected boolean mHasShowChannelBar = false;

    /**
     * These channel ids are only read by clickChannelLayout; nothing in this class assigns them,
     * so they keep their defaults unless a subclass sets them.
     */
    private long channelTopid = 0;
    private long channelSubid;
    private long channelType = 0;

    /**
     * The view is stored before registering, so a callback arriving right after
     * registerAnnotatedClient already has a view to call.
     */
    public MiniChatPresenter(IMiniChatView view) {
        mChatView = view;
        initData();
        CoreManager.registerAnnotatedClient(this);
    }

    private void initData() {
        mUid = CoreManager.getAuthCore().getUserId();
        mScrolling = false;
    }

    /**
     * 跳转俺频道
     */
    public void clickChannelLayout() {
        NavigationUtils.toGameVoiceChannel(mChatView.getContext(), channelTopid, channelSubid);
    }


    /**
     * An unknown alias or a group the user is not a member of opens the group detail screen using
     * only the alias id, with every other id zero. Otherwise, if the current screen is already a
     * GroupChatActivity it is finished first, and the new group chat opens. The cast requires the
     * view's context to be an Activity.
     */
    public void clickSpanGroupTicket(YGroupTicketFilter.GroupTicketClickSpan feature) {
        ImGroupInfo groupInfo = CoreFactory.getCore(IImGroupCore.class).getGroupInfo(feature.groupAliasId);
        if (groupInfo == null || !CoreFactory.getCore(IImGroupCore.class)
                .isGroupMember(groupInfo.groupId, groupInfo.folderId)) {
            NavigationUtils.toGroupDetailInfo(mChatView.getContext(), 0L, 0L, feature.groupAliasId, 0L, 0, 0, null, 0);
            return;
        }
        if (mChatView.getContext() instanceof GroupChatActivity) {
            mChatView.finish();
        }
        NavigationUtils.toGroupChat((Activity) mChatView.getContext(), groupInfo.groupId, groupInfo.folderId, 0);
    }


    /**
     * The list is refreshed only while mScrolling, set through setScrolling, is false; an event
     * that arrives during a scroll causes no refresh.
     */
    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void onQuerySecureWap(int campaignType) {
        MLog.verbose("zs--", "onQuerySecureWap resultCode " + campaignType + " getScroll() " + mScrolling);
        if (!mScrolling) {
            mChatView.notifyDataSetChanged();
        }
    }


    /**
     * When the cached base info is missing or has no head photo, a placeholder holding only the
     * uid is kept and full details are requested. The reply arrives in onRequestImDetailUserInfo,
     * which then calls setUser, so setUser runs either at once or later.
     */
    public void initMyInfo() {
        mUserInfo = FriendInfoConverter.toFriendInfo(CoreFactory.getCore(IImFriendCore.class).
                getBaseUserInfo(CoreManager.getAuthCore().getUserId()));
        MLog.debug("hjinw", "myUserInfo = " + mUserInfo);
        if (mUserInfo == null || TextUtils.isEmpty(mUserInfo.headPhotoUrl)) {
            mUserInfo = new ImFriendInfo();
            mUserInfo.id = CoreManager.getAuthCore().getUserId();
            CoreFactory.getCore(IImFriendCore.class).requestDetailUserInfo(CoreManager.getAuthCore().getUserId());
        } else {
            mChatView.setUser(mUserInfo);
        }
    }

    public T createImageMessage(MediaFilter.MediaInfo mediaInfo) {
        return null;
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onDeleteFriendNotify(boolean isAllSucc, long id, CoreError coreError) {
        MLog.debug(this, "ImFriendCoreImpl onDeleteFriendNotify");
        // Ignores failed deletions and id 0, and closes the view only when the deleted id matches
        // mUserInfo.id.
        if (coreError == null && id != 0) {
            if (mUserInfo != null && mUserInfo.id == id) {
                mChatView.finish();
            }
        }
    }

    @CoreClientListener(coreClientClass = IImLoginClient.class)
    public void onImLoginSucceed(long uid) {
        MLog.info(this, "onImLoginSucceed = " + uid);
        mChatView.onImLoginResult(mHasShowChannelBar, true);

    }

    @CoreClientListener(coreClientClass = IImLoginClient.class)
    public void onImLoginFail(CoreError coreError) {
        MLog.info(this, "onImLoginFail = " + coreError);
        mChatView.onImLoginResult(mHasShowChannelBar, false);
    }

    @CoreClientListener(coreClientClass = IImLoginClient.class)
    public void onImLogout() {
        MLog.info(this, "onImLogout");
        mChatView.onImLoginResult(mHasShowChannelBar, false);
    }

    @CoreClientListener(coreClientClass = IImLoginClient.class)
    public void onImKickOff() {
        MLog.info(this, "onImKickOff");
        mChatView.onImLoginResult(mHasShowChannelBar, false);
    }

    @CoreClientListener(coreClientClass = IImLoginClient.class)
    public void onImStateChange(IImLoginClient.ImState imState) {
        MLog.info(this, "onImStateChange = " + imState);
        mChatView.onImStateChange(mHasShowChannelBar, imState);
    }


    public void startRecord() {
    }

    public void stopRecord(boolean recordValid) {
    }

    public boolean query1v1orGroupMessage() {
        return false;
    }

    public void getHistoryMessage(T oldMessage, int success) {
    }

    public void queryImageMessage(String localFilePath, MediaFilter.MediaInfo mediaInfo) {
    }

    public void handleImageMessage(T msg, String dir) {
    }

    public void handleImageMessage(String path) {
    }

    /**
     * 发送消息
     *
     * @param msgInput 输入内容
     * @return true 信息合法可以发送 false 非法 不允许发送
     */
    public boolean sendMessage(String msgInput) {
        // Checks run in order: IM login first, then high-sensitive words. The method returns true
        // only when both pass. For example, a logged-out user gets the send-failed toast and the
        // word check is never reached.
        if (!CoreManager.getImCore().isLoggedIn()) {
            MLog.warn(this, "sendmsg but im not login");
            Toast.makeText(mChatView.getContext(),
                    mChatView.getContext().getString(R.string.str_send_im_message_failed),
                    0).show();
            return false;
        }

        if (CoreManager.getCore(SensitiveWordChecker.class)
                .containHighSensitiveWord(msgInput)) {
            MLog.info("containHighSensitiveWord", msgInput);
            mChatView.toast(R.string.str_forbid_send_with_sensitive_word);
            return false;
        }
        return true;
    }


    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onRequestImDetailUserInfo(ImFriendInfo friendInfo, CoreError coreError) {
        // Accepts only the current user's own info and ignores replies about anyone else.
        if (friendInfo != null && CoreManager.getAuthCore().getUserId() == friendInfo.id) {
            MLog.debug("hjinw", "userId = " + friendInfo.id + "; ImFriendInfo = " + friendInfo);
            // An empty head photo URL falls back to the 100x100 variant before the info replaces
            // the placeholder that initMyInfo may have set.
            if (TextUtils.isEmpty(friendInfo.headPhotoUrl)) {
                friendInfo.headPhotoUrl = friendInfo.headPhotoUrl_100_100;
            }
            mUserInfo = friendInfo;
            mChatView.setUser(friendInfo);
        }
    }

    /**
     * After this no core callbacks reach the presenter or the view's adapter, and the temporary
     * message map is emptied.
     */
    public void onDestroy() {
        CoreManager.unregisterClient(mChatView.getChatAdapter());
        CoreManager.unregisterClient(this);
        mTmpMsgInfo.clear();
    }

    /**
     * Clears click listeners for image, air-ticket, group-ticket and voice spans on the shared
     * RichTextManager singleton; the emoticon and at-member features are left alone.
     */
    public void onPause() {
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.IMAGE);
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.CHANNELAIRTICKET);
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.GROUPTICKET);
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.VOICE);

    }

    public void connectInternet() {
        // When connected, this only retries IM login, and only if a last-login account with a
        // non-zero userId exists; otherwise it does nothing.
        if (mIsConnected) {
            AccountInfo info = CoreManager.getAuthCore().getLastLoginAccount();
            if (info != null && info.userId != 0) {
                CoreManager.getImCore().login();
            }
        } else {
            Intent intent = new Intent();
            final ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
            intent.setComponent(cn);
            intent.setAction("android.intent.action.VIEW");

            // If the wireless-settings component cannot be resolved on this device, the general
            // settings screen is opened instead.
            if (mChatView.getContext().getPackageManager().resolveActivity(intent, 0) == null) {
                MLog.info(this, "resolveActivity null --" + intent);
                intent = new Intent(Settings.ACTION_SETTINGS);
            }

            try {
                // NEW_TASK is added because the context is not guaranteed to be an Activity; a
                // missing activity is logged rather than thrown.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mChatView.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                MLog.error(this, e);
            }
        }

    }

    public Context getContext() {
        // Falls back to the application context when no view is attached.
        return mChatView != null ? mChatView.getContext() : BasicConfig.getInstance().getAppContext();
    }

    public void setScrolling(boolean scrolling) {
        mScrolling = scrolling;
    }

    public Map<String, T> getTmpMsgInfo() {
        return mTmpMsgInfo;
    }

    public void setTmpMsgInfo(Map<String, T> tmpMsgInfo) {
        mTmpMsgInfo = tmpMsgInfo;
    }

    public boolean isHasShowChannelBar() {
        return mHasShowChannelBar;
    }
}

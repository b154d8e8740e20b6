/*
 * Connects a chat screen (IChatView) with the IM, auth, friend and group cores. The constructor
 * stores the view, records the logged-in user id and registers the instance for annotated core
 * callbacks; onDestroy undoes that registration for both the presenter and the view's adapter.
 * Callbacks for login state, the user's own profile and friend deletion pass their results to the
 * view. User actions such as sending text, reconnecting, tapping group tickets and opening the
 * channel bar check core state first, then navigate or show a toast. The message, image, history
 * and recording hooks do nothing or return false/null here, so any real behaviour for them must
 * come from overrides.
 */
package com.yy.mobile.ui.im.chat;

import java.util.Collections;
import com.yy.mobile.ui.utils.SingleToastUtil;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import com.almefen.zhuiyin.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.richtext.RichTextManager;
import com.yy.mobile.richtext.YGroupTicketFilter;
import com.yy.mobile.richtext.media.MediaFilter;
import com.yy.mobile.ui.aop.ToastExceptionHook;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChatPresenter<T extends ImMsgInfo> {
    public static final int ADDITIONAL_LEFT_COUNT = 5;
    public static final int CONTEXT_MENU_CLEAR = 2;
    public static final int CONTEXT_MENU_COPY = 0;
    public static final int CONTEXT_MENU_DEL = 1;
    public static final int DEFAULT_MSG_COUNT = 20;
    public static final String MY_STATE_INTERNET_KEY = "MY_STATE_INTERNET_KEY";
    public static final String MY_USER_INFO_KEY = "MY_USER_INFO_KEY";
    public static final int UNREAD_COUNT_LIMIT = 300;
    public static final int UNREAD_SHOW_LOWER = 10;
    /**
     * Built once by the static initializer, which runs before any instance exists, so sendMessage
     * can always wrap its toast call with this join point.
     */
    private static JoinPoint.StaticPart toastShowJoinPoint;
    private IChatView mChatView;
    /**
     * Keyed by String. onDestroy clears whichever map is set at that moment, including one passed
     * in through setTmpMsgInfo.
     */
    public Map<String, T> mTmpMsgInfo = new HashMap();
    public long mUid;
    public ImFriendInfo mUserInfo;
    public int mUnreadCount = -1;
    /**
     * Selects the connectInternet branch: true tries an IM login, false opens the system settings.
     * Nothing in this class sets it, so it stays false unless a caller changes it.
     */
    public boolean mIsConnected = false;
    public LongSparseArray<Boolean> mFirstMsg = new LongSparseArray<>();
    /**
     * The anonymous subclass seeds the list with two features, EMOTICON and ATMEMBER; onPause
     * clears listeners only for other features.
     */
    public List<RichTextManager.Feature> features = new ArrayList<RichTextManager.Feature>() {
        {
            add(RichTextManager.Feature.EMOTICON);
            add(RichTextManager.Feature.ATMEMBER);
        }
    };
    public boolean isLastPage = false;
    /**
     * While true, onQuerySecureWap skips its adapter refresh.
     */
    public boolean mScrolling = false;
    /**
     * Passed unchanged into every login-state callback to the view, so the view can adapt how it
     * shows the result.
     */
    protected boolean mHasShowChannelBar = false;
    /**
     * These ids start at 0 and feed clickChannelLayout.
     */
    private long channelTopid = 0;
    private long channelSubid = 0;
    private long channelType = 0;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ChatPresenter.java", ChatPresenter.class);
        // Describes a method call to Toast.show() that returns void. sendMessage pairs it with a
        // concrete toast when it builds the runtime join point.
        toastShowJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 97);
    }

    public boolean query1v1orGroupMessage() {
        return false;
    }

    public void queryImageMessage(String str, MediaFilter.MediaInfo mediaInfo) {
    }

    public T createImageMessage(MediaFilter.MediaInfo mediaInfo) {
        return null;
    }

    public void handleImageMessage(T t, String str) {
    }

    public void handleImageMessage(String str) {
    }

    public void getHistoryMessage(T t, int i) {
    }

    public void startRecord() {
    }

    public void stopRecord(boolean z) {
    }

    public boolean isHasShowChannelBar() {
        return this.mHasShowChannelBar;
    }

    /**
     * The view is stored and mUid is set before registration, so any callback delivered after
     * registering already finds both ready.
     */
    public ChatPresenter(IChatView iChatView) {
        this.mChatView = iChatView;
        initData();
        CoreManager.registerAnnotatedClient(this);
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onRequestImDetailUserInfo(ImFriendInfo imFriendInfo, CoreError coreError) {
        // Only profile results for the logged-in user are accepted. If headPhotoUrl is empty, the
        // 100x100 URL is used in its place before the view receives the info.
        if (imFriendInfo != null && CoreManager.getAuthCore().getUserId() == imFriendInfo.id) {
            MLog.debug("imdebug", "userId = " + imFriendInfo.id + "; ImFriendInfo = " + imFriendInfo);
            if (TextUtils.isEmpty(imFriendInfo.headPhotoUrl)) {
                imFriendInfo.headPhotoUrl = imFriendInfo.headPhotoUrl_100_100;
            }
            this.mUserInfo = imFriendInfo;
            this.mChatView.setUser(imFriendInfo);
        }
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onDeleteFriendNotify(boolean z, long j, CoreError coreError) {
        MLog.debug((Object) this, "ImFriendCoreImpl onDeleteFriendNotify");
        // Acts only on an error-free result with a nonzero id, and closes the view only when that
        // id equals mUserInfo.id.
        if (coreError == null && j != 0) {
            ImFriendInfo imFriendInfo = this.mUserInfo;
            if (imFriendInfo != null && imFriendInfo.id == j) {
                this.mChatView.finish();
            }
        }
    }

    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void onQuerySecureWap(int i) {
        MLog.verbose("zs--", "onQuerySecureWap resultCode " + i + " getScroll() " + this.mScrolling);
        if (!this.mScrolling) {
            this.mChatView.notifyDataSetChanged();
        }
    }

    @CoreClientListener(coreClientClass = IImLoginClient.class)
    public void onImLoginSucceed(long j) {
        MLog.info((Object) this, "onImLoginSucceed = " + j);
        // Login success, failure, kick-off and logout all go to the same view method and differ
        // only in the boolean.
        this.mChatView.onImLoginResult(this.mHasShowChannelBar, true);
    }

    @CoreClientListener(coreClientClass = IImLoginClient.class)
    public void onImLoginFail(CoreError coreError) {
        MLog.info((Object) this, "onImLoginFail = " + coreError);
        this.mChatView.onImLoginResult(this.mHasShowChannelBar, false);
    }

    @CoreClientListener(coreClientClass = IImLoginClient.class)
    public void onImKickOff() {
        MLog.info((Object) this, "onImKickOff");
        this.mChatView.onImLoginResult(this.mHasShowChannelBar, false);
    }

    @CoreClientListener(coreClientClass = IImLoginClient.class)
    public void onImLogout() {
        MLog.info((Object) this, "onImLogout");
        this.mChatView.onImLoginResult(this.mHasShowChannelBar, false);
    }

    @CoreClientListener(coreClientClass = IImLoginClient.class)
    public void onImStateChange(final IImLoginClient.ImState imState) {
        MLog.info((Object) this, "onImStateChange = " + imState);
        this.mChatView.onImStateChange(this.mHasShowChannelBar, imState);
    }

    private void initData() {
        // A snapshot taken at construction time; it is not refreshed if the account changes later.
        this.mUid = CoreManager.getAuthCore().getUserId();
        this.mScrolling = false;
    }

    /**
     * This is the proceed step the advice runs: it calls show() on the toast directly.
     */
    private static final void showToastAroundBody(ChatPresenter presenter, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    // Woven around Toast.show(): hooks the toast on Android 7.1 and swallows any exception thrown while showing it
    private static final void showToastAdvice(ChatPresenter presenter, Toast toast, JoinPoint joinPoint,
            ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        // Only API level 25 (7.1) gets the hook; every other level shows the toast without it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            // A Throwable thrown by show() is printed and dropped, so sendMessage still goes on to
            // return false.
            showToastAroundBody(presenter, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public boolean sendMessage(String str) {
        // The checks run in order: not logged in gives a toast and false, then a high-sensitivity
        // word gives a toast and false, and otherwise true. True only allows the send; this method
        // sends nothing itself.
        if (!CoreManager.getImCore().isLoggedIn()) {
            MLog.warn((Object) this, "sendmsg but im not login");
            Toast makeText = Toast.makeText(this.mChatView.getContext(), this.mChatView.getContext().getString(R.string.str_send_im_message_failed), Toast.LENGTH_SHORT);
            JoinPoint joinPoint = Factory.makeJP(toastShowJoinPoint, this, makeText);
            // The same runtime join point is passed both as the plain join point and as the
            // proceeding one.
            showToastAdvice(this, makeText, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
            return false;
        } else if (!CoreManager.getCore(SensitiveWordChecker.class).containHighSensitiveWord(str)) {
            return true;
        } else {
            MLog.info("containHighSensitiveWord", str);
            SingleToastUtil.showToast(getContext(), getContext().getString(R.string.str_forbid_send_with_sensitive_word));
            return false;
        }
    }

    public Context getContext() {
        IChatView iChatView = this.mChatView;
        // Falls back to the application context when no view is attached.
        return iChatView != null ? iChatView.getContext() : BasicConfig.getInstance().getAppContext();
    }

    public void clickChannelLayout() {
        NavigationUtils.toGameVoiceChannel(this.mChatView.getContext(), this.channelTopid, this.channelSubid);
    }

    public void initMyInfo() {
        // Reads the cached base info for the current user and converts it to an ImFriendInfo.
        this.mUserInfo = FriendInfoConverter.toFriendInfo(CoreFactory.getCore(IImFriendCore.class).getBaseUserInfo(CoreManager.getAuthCore().getUserId()));
        MLog.debug("imdebug", "myUserInfo = " + this.mUserInfo);
        ImFriendInfo imFriendInfo2 = this.mUserInfo;
        // If there is no cached info or it has no head photo, a placeholder holding only the user
        // id takes its place and fresh info is requested. The reply arrives through
        // onRequestImDetailUserInfo, which then calls setUser.
        if (imFriendInfo2 == null || TextUtils.isEmpty(imFriendInfo2.headPhotoUrl)) {
            this.mUserInfo = new ImFriendInfo();
            this.mUserInfo.id = CoreManager.getAuthCore().getUserId();
            CoreFactory.getCore(IImFriendCore.class).requestBaseUserInfo(Collections.singletonList(CoreManager.getAuthCore().getUserId()), null);
            return;
        }
        // Reached only when the cached info already has a head photo URL.
        this.mChatView.setUser(this.mUserInfo);
    }

    public void connectInternet() {
        if (this.mIsConnected) {
            AccountInfo lastLoginAccount = CoreManager.getAuthCore().getLastLoginAccount();
            // Logs in only when a previous account with a nonzero userId exists; otherwise nothing
            // happens.
            if (lastLoginAccount != null && lastLoginAccount.userId != 0) {
                CoreManager.getImCore().login();
                return;
            }
            return;
        }
        Intent intent = new Intent();
        // Targets the wireless settings screen first. If no activity resolves for it, the generic
        // settings action is used instead.
        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.WirelessSettings"));
        intent.setAction("android.intent.action.VIEW");
        if (this.mChatView.getContext().getPackageManager().resolveActivity(intent, 0) == null) {
            MLog.info((Object) this, "resolveActivity null --" + intent);
            intent = new Intent("android.settings.SETTINGS");
        }
        // If no activity can handle the intent, the failure is logged instead of crashing.
        try {
            this.mChatView.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MLog.error((Object) this, (Throwable) e);
        }
    }

    public void clickSpanGroupTicket(YGroupTicketFilter.GroupTicketClickSpan groupTicketClickSpan) {
        ImGroupInfo groupInfo = CoreFactory.getCore(IImGroupCore.class).getGroupInfo(groupTicketClickSpan.groupAliasId);
        // An unknown alias, or a group the user is not a member of, opens the group detail page by
        // alias id, with every other argument zero or null.
        if (groupInfo == null || !CoreFactory.getCore(IImGroupCore.class).isGroupMember(groupInfo.groupId, groupInfo.folderId)) {
            NavigationUtils.toGroupDetailInfo(this.mChatView.getContext(), 0, 0, groupTicketClickSpan.groupAliasId, 0, 0, 0, null, 0);
            return;
        }
        IChatView iChatView = this.mChatView;
        // When the current screen is already a group chat, it is finished before the target group
        // chat opens.
        if (iChatView.getContext() instanceof GroupChatActivity) {
            iChatView.finish();
        }
        // The cast requires the view's context to be an Activity; any other context throws
        // ClassCastException here.
        NavigationUtils.toGroupChat((Activity) iChatView.getContext(), groupInfo.groupId, groupInfo.folderId, 0);
    }

    public void onDestroy() {
        // Must pair with the registration done in the constructor. The adapter comes from the
        // view, so the view must still be present when this runs.
        CoreManager.unregisterAnnotatedClient(this.mChatView.getChatAdapter());
        CoreManager.unregisterAnnotatedClient(this);
        this.mTmpMsgInfo.clear();
    }

    public Map<String, T> getTmpMsgInfo() {
        return this.mTmpMsgInfo;
    }

    public void setTmpMsgInfo(Map<String, T> map) {
        // Replaces the reference rather than copying entries, so the caller and this presenter
        // share one map.
        this.mTmpMsgInfo = map;
    }

    public void setScrolling(boolean z) {
        this.mScrolling = z;
    }

    public void onPause() {
        // Clears click listeners for four features: IMAGE, CHANNELAIRTICKET, GROUPTICKET and
        // VOICE. The EMOTICON and ATMEMBER entries in features are left alone.
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.IMAGE);
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.CHANNELAIRTICKET);
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.GROUPTICKET);
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.VOICE);
    }
}

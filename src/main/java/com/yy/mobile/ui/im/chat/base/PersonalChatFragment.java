/*
 * Fragment screen for a one-to-one chat with the user whose id comes from the fragment arguments.
 * Most of its work goes through a PersonalChatPresenter, which getChatPresenter creates. initData
 * sets up the channel-style input, the call button, four RxBus subscriptions, an avatar-ornament
 * fetch and the follow-prompt bar, and onDestroy disposes every Disposable it collects. The
 * presenter calls back through IPersonalChatView methods: updateEnableState locks or unlocks the
 * image, camera and call buttons by level, and showUserInChannel stores the partner's channel ids
 * for later jumps. Starting a call hands a closure to PermissionHook for RECORD_AUDIO, and toasts
 * are shown through wrappers that catch failures from show.
 */
package com.yy.mobile.ui.im.chat.base;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.RxBus;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.permission.PermissionHook;
import com.yy.mobile.permission.PermissionNeverShowInfo;
import com.yy.mobile.permission.annotation.NeedPermission;
import com.yy.mobile.permission.annotation.PermissionCancel;
import com.yy.mobile.permission.annotation.PermissionNeverShow;
import com.yy.mobile.permission.bean.PermissionCanceledInfo;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.call.StartCallAssistant;
import com.yy.mobile.ui.home.BackHandledDispatcher;
import com.yy.mobile.ui.home.BackHandledListener;
import com.yy.mobile.ui.im.ClearMsgConfirmUtil;
import com.yy.mobile.ui.im.chat.ChatMsgItem;
import com.yy.mobile.ui.im.chat.ChatPresenter;
import com.yy.mobile.ui.im.chat.IPersonalChatView;
import com.yy.mobile.ui.im.chat.PersonalChatPresenter;
import com.yy.mobile.ui.im.chat.SafeEditText;
import com.yy.mobile.ui.notify.floatwindow.NotifyFloatViewManager;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.ResStringUtils;
import com.yy.mobile.ui.utils.ViewUtils;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.ClipboardUtil;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.card.YypCard;
import com.yy.mobilevoice.common.proto.recommend.YypRecommend;
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain;
import com.garvato.business.channel.live.LiveCore;
import com.garvato.business.channel.recommend.ChannelRecommendCore;
import com.garvato.business.follow.FollowCore;
import com.garvato.business.follow.IFansAndAttentionClient;
import com.garvato.business.im.IImFriendClient;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.IMineMessageClient;
import com.garvato.business.im.Im1v1MsgInfo;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImMsgInfo;
import com.garvato.business.im.event.ContactListEventArgs;
import com.garvato.business.im.event.MessageDataEventArgs;
import com.garvato.business.im.event.MessageRecord;
import com.garvato.business.im.event.UnreadCountEvent;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.user.ornament.AvatarOrnament;
import com.garvato.business.user.ornament.AvatarOrnamentCore;
import com.garvato.business.user.valueuser.ValuedUserCore;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PersonalChatFragment extends BaseChatFragment<Im1v1MsgInfo> implements BackHandledDispatcher, IPersonalChatView {

    public static final String BUNDLE_PARAMS_UID = "BUNDLE_PARAMS_UID";
    public static final String TAG = "PersonalChatFragment";
    /**
     * Cache of the NeedPermission annotation that startCall reads by reflection; it is filled on
     * the first call and reused on later ones.
     */
    private static Annotation needPermissionAnnotation;
    /**
     * Static join-point descriptors built once in the static initializer. Each toast descriptor
     * belongs to exactly one toast wrapper, and startCallJoinPoint belongs to startCall.
     */
    private static JoinPoint.StaticPart permissionToastJoinPoint = null;
    private static JoinPoint.StaticPart startCallJoinPoint = null;
    private static JoinPoint.StaticPart itemCopyToastJoinPoint = null;
    private static JoinPoint.StaticPart infoCopyToastJoinPoint = null;
    /**
     * Every RxBus and core subscription made in initData is added here, so onDestroy can dispose
     * all of them in one pass.
     */
    private final List<Disposable> mRxEventList = new ArrayList<>();
    /**
     * Id of the chat partner. onCreate reads it from the arguments, and it stays 0 when there are
     * none; it must be set before getChatPresenter builds the presenter from it.
     */
    Long uid = 0l;
    protected PersonalChatPresenter mPersonalChatPresenter;
    /**
     * Optional hook run after the user confirms "clear" in the position-based item menu; the
     * Boolean it returns is ignored.
     */
    Function0<Boolean> clickClearCallback;
    private View btnCall;
    private View btnCallContainer;
    private StartCallAssistant callAssistant;
    /**
     * Back listeners are held through weak references so this stack does not keep them alive;
     * popping only ever looks at the top entry.
     */
    private Stack<WeakReference<BackHandledListener>> mBackPressedListeners = new Stack<>();
    private TextView mTitleView;
    private TextView mTitleLocationView;
    private ImageView mTitleOfficialView;
    private TextView tvBtnAttention;
    private TextView tvMsgAttention;
    private LinearLayout mAttentionNoticeContainer;
    /**
     * 自己的装扮url
     */
    private String myAvatarOrnamentUrl = "";
    /**
     * 好友的装扮url
     */
    private String friendAvatarOrnamentUrl = "";
    /**
     * 对方所在频道的顶级频道号和子频道号，用于跳转频道
     */
    private long mChatUserChannelTopSid = 0;
    /**
     * Set by showUserInChannel. The top id also gates the joinMyChannel text click, which only
     * navigates when the id is above 0.
     */
    private long mChatUserChannelSubSid = 0;
    private YypCard.CardInfo mFriendCardInfo;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Each descriptor names the intercepted action: one of three calls to Toast.show, or the
        // execution of startCall.
        Factory factory = new Factory("PersonalChatFragment.java", PersonalChatFragment.class);
        permissionToastJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 349);
        startCallJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "startCall", "com.yy.mobile.ui.im.chat.base.PersonalChatFragment", "", "", "", "void"), 360);
        itemCopyToastJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 613);
        infoCopyToastJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 647);
    }

    /**
     * Calls dispose on each stored subscription; the list itself is not cleared.
     */
    private void disposeRxEvents() {
        for (Disposable disposable : mRxEventList) {
            disposable.dispose();
        }
    }

    /**
     * Shows or hides the follow-prompt bar according to the follow relationship with uid. Views
     * are looked up on the first call only; later calls come from follow and friend events for uid
     * and just refresh the visibility and text.
     */
    private void initAttentionNotice() {
        if (mAttentionNoticeContainer == null) {
            mAttentionNoticeContainer = findViewById(R.id.rl_attention_notice);
        }
        if (tvBtnAttention == null) {
            tvBtnAttention = findViewById(R.id.tv_btn_attention);
        }
        if (tvMsgAttention == null) {
            tvMsgAttention = findViewById(R.id.tv_msg_attention);
            // The follow button's listener is attached in the same branch as the first lookup of
            // tvMsgAttention, so it is set once per fragment.
            tvBtnAttention.setOnClickListener(new PersonalChatFragment$Anon1(this));
        }

        // Friends are never shown the bar. For anyone else, the relationship is queried from the
        // current user's id to uid.
        if (!CoreManager.getCore(IImFriendCore.class).isFriend(uid)) {
            CoreManager.getCore(FollowCore.class).queryRelationshipFlag(CoreManager.getAuthCore().getUserId(), uid)
                    .subscribe((Consumer<SpfRelationshipchain.QueryRelationshipFlagResp>) resp -> {
                        SpfRelationshipchain.RelationshipStatusInfo relationshipStatusInfo = resp.getRelationshipStatusInfo();
                        // A response without status info leaves the bar exactly as it was.
                        if (relationshipStatusInfo == null || relationshipStatusInfo.getFollowRelationshipStatus() == null) {
                            return;
                        }
                        SpfRelationshipchain.RelationshipStatus followRelationshipStatus = relationshipStatusInfo.getFollowRelationshipStatus();
                        // SINGLEPASSIVE: the text says the other side already follows you and that
                        // following back makes you friends.
                        if (SpfRelationshipchain.RelationshipStatus.SINGLEPASSIVE == followRelationshipStatus) {
                            tvMsgAttention.setText("对方已关注你，互关成为好友");
                            mAttentionNoticeContainer.setVisibility(View.VISIBLE);
                        } else if (SpfRelationshipchain.RelationshipStatus.DUPLEXRELATIONSHIP == followRelationshipStatus
                                || SpfRelationshipchain.RelationshipStatus.SINGLEACTIVE == followRelationshipStatus) {
                            // If the current user already follows uid, one-way or mutually, the
                            // bar is hidden.
                            mAttentionNoticeContainer.setVisibility(View.GONE);
                        } else if (SpfRelationshipchain.RelationshipStatus.NORELATIONSHIP == followRelationshipStatus) {
                            // NORELATIONSHIP shows the bar with a "start by following" prompt. Any
                            // other status leaves the bar unchanged.
                            mAttentionNoticeContainer.setVisibility(View.VISIBLE);
                            tvMsgAttention.setText("成为好友，先从关注Ta开始");
                        }
                    }, (Consumer<Throwable>) e -> mAttentionNoticeContainer.setVisibility(View.GONE));
        } else {
            mAttentionNoticeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the call button's parent container visible. The click listener set here is replaced
     * whenever updateEnableState reaches the button.
     */
    private void initCall() {
        btnCall = findViewById(R.id.btn_call);
        btnCallContainer = ((View) btnCall.getParent());
        btnCallContainer.setVisibility(View.VISIBLE);
        btnCall.setOnClickListener(new PersonalChatFragment$Anon2(this));
    }

    /**
     * Registers four RxBus event types. The first two are delivered on the main thread and drop
     * errors silently; the last two run on whichever thread posts them and log errors. Every
     * disposable is added to mRxEventList.
     */
    private void initRxEvents() {
        //发送消息
        Disposable disposable = RxBus.getDefault().register(MessageDataEventArgs.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageDataEventArgs>() {
                    @Override
                    public void accept(MessageDataEventArgs event) {
                        if (event != null) {
                            // The event's count is the send result code.
                            if (event.getCount() == 0) {
                                // The sent-message statistic is reported only when the count is 0,
                                // tagged "1" for a friend and "2" otherwise. The presenter
                                // receives the event in every case, even a null one.
                                boolean isFriend = CoreFactory.getCore(IImFriendCore.class).isFriend(uid);
                                // 已为好友：1，非好友：2
                                CoreManager.getStatisticCore().reportFriendMsgSent(isFriend ? "1" : "2");
                            }
                        }
                        mPersonalChatPresenter.onSendMsgResult(event);
                    }
                }, Functions.emptyConsumer());

        mRxEventList.add(disposable);
        //查询1v1第一条未读消息
        Disposable disposable1 = RxBus.getDefault().register(MessageRecord.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageRecord>() {
                    @Override
                    public void accept(MessageRecord record) {
                        // The record goes to a handler that ignores buddies other than the current
                        // partner.
                        onQuery1v1FirstUnreadMsg(record.getId(), record.getMessage());
                    }
                }, Functions.emptyConsumer());

        mRxEventList.add(disposable1);

        //新消息到来
        Disposable disposable2 = RxBus.getDefault().register(ContactListEventArgs.class)
                .subscribe(new Consumer<ContactListEventArgs>() {
                    @Override
                    public void accept(ContactListEventArgs contactEvent) {
                        // New contacts are forwarded together with the completeness flag, so the
                        // presenter can tell whether the batch is partial.
                        mPersonalChatPresenter.onGetNewMessage(contactEvent.getContacts(), contactEvent.isComplete());
                    }
                }, e -> MLog.warn(TAG, "onGetNewMessage failed.", e));

        mRxEventList.add(disposable2);

        //查询1v1未读消息数据
        Disposable disposable3 = RxBus.getDefault().register(UnreadCountEvent.class)
                .subscribe(new Consumer<UnreadCountEvent>() {
                    @Override
                    public void accept(UnreadCountEvent unreadEvent) {
                        // Unread counts for other buddies are filtered out in the handler.
                        onQueryCountOf1v1UnreadMsg(unreadEvent.getBuddyId(), unreadEvent.getUnreadCount());
                    }
                }, e -> MLog.warn(TAG, "onQueryCountOf1v1UnreadMsg failed.", e));

        mRxEventList.add(disposable3);
    }

    /**
     * Compares the ornament logos now cached in AvatarOrnamentCore with the ones
     * queryUserAvatarOrnament captured; a missing ornament counts as "". Example: captured friend
     * logo "" and cached "a" gives true, which triggers a list redraw.
     */
    private boolean isChangedAvatarOrnament() {
        AvatarOrnament myOrnament = CoreManager.getCore(AvatarOrnamentCore.class).getOrnament(CoreManager.getAuthCore().getUserId());
        AvatarOrnament friendOrnament = CoreManager.getCore(AvatarOrnamentCore.class).getOrnament(mPersonalChatPresenter.chatFriend.id);
        String myLogoUrl = myOrnament == null ? "" : myOrnament.logoUrl;
        String friendLogoUrl = friendOrnament == null ? "" : friendOrnament.logoUrl;
        return !myLogoUrl.equals(myAvatarOrnamentUrl) || !friendLogoUrl.equals(friendAvatarOrnamentUrl);
    }

    /**
     * putLong unboxes uid, so passing null throws NullPointerException here.
     */
    public static PersonalChatFragment newInstance(Long uid) {
        PersonalChatFragment fragment = new PersonalChatFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_PARAMS_UID, uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null message is logged and ignored. Otherwise the adapter marks it as the last unread
     * message, but only when buddyId is the current partner.
     */
    private void onQuery1v1FirstUnreadMsg(long buddyId, Im1v1MsgInfo info) {
        if (null == info) {
            MLog.error(TAG, "onQuery1v1FirstUnreadMsg info is NULL");
            return;
        }

        MLog.debug(TAG, "onQuery1v1FirstUnreadMsg. buddyId = " + buddyId + ";info = " + info.toString());

        if (buddyId == mPersonalChatPresenter.chatFriend.id) {
            chatAdapter.setLastUnreadMsg(info);
        }
    }

    /**
     * The count is narrowed to int by a cast, so a value above Integer.MAX_VALUE would wrap before
     * reaching showUnreadNavigatorIfNeed.
     */
    private void onQueryCountOf1v1UnreadMsg(long buddyId, long count) {

        MLog.debug(TAG, "onQueryCountOf1v1UnreadMsg. buddyId = " + buddyId + ";count = " + count);
        if (buddyId == mPersonalChatPresenter.chatFriend.id) {
            showUnreadNavigatorIfNeed((int) count);
        }
    }

    /**
     * 查询头像装饰
     */
    private void queryUserAvatarOrnament() {
        // Both logos are captured before the fetch, so that isChangedAvatarOrnament can later tell
        // whether the fetch brought anything new.
        AvatarOrnament myOrnament = CoreManager.getCore(AvatarOrnamentCore.class).getOrnament(CoreManager.getAuthCore().getUserId());
        if (myOrnament != null) {
            myAvatarOrnamentUrl = myOrnament.logoUrl;
        }
        AvatarOrnament friendOrnament = CoreManager.getCore(AvatarOrnamentCore.class).getOrnament(mPersonalChatPresenter.chatFriend.id);
        if (friendOrnament != null) {
            friendAvatarOrnamentUrl = friendOrnament.logoUrl;
        }
        List<Long> uids = new ArrayList<>(2);
        uids.add(mPersonalChatPresenter.chatFriend.id);
        uids.add(CoreManager.getAuthCore().getUserId());
        // Fetches ornaments for the partner and for self. The request ends at DESTROY and times
        // out after 5 seconds, and the result is handled on the main thread.
        CoreManager.getCore(AvatarOrnamentCore.class)
                .fetchOrnaments(uids)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List>() {
                       @Override
                       public void accept(List result) throws Exception {
                           MLog.debug(TAG, "queryAvatarOrnament success size: %s", FP.size(result));
                           // The list is redrawn only when a logo actually changed and the adapter
                           // exists.
                           if (chatAdapter != null && isChangedAvatarOrnament()) {
                               chatAdapter.notifyDataSetChanged();
                           }
                       }
                   },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors, including the 5-second timeout, are only logged.
                                MLog.info(TAG, "queryAvatarOrnament error: %s", throwable);
                            }
                        });
    }

    /**
     * Plain toast.show; it is reached only through showPermissionToastAdvice.
     */
    private static final void showPermissionToast(PersonalChatFragment fragment, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Guards toast.show for the permission message. On API 25 (N_MR1) the toast first goes to
     * ToastExceptionHook.hookToast; show then runs inside a catch-all that prints any throwable
     * instead of passing it on. The cast expects the toast to be the join point's target, as
     * permissionCanceled passes it.
     */
    private static final void showPermissionToastAdvice(PersonalChatFragment fragment, Toast toast, JoinPoint joinPoint,
            ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            showPermissionToast(fragment, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain show for the copy toast of the position-based menu.
     */
    private static final void showItemCopyToast(PersonalChatFragment fragment, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Same guard as showPermissionToastAdvice, used by the copy action of onItemSelect(int, int).
     */
    private static final void showItemCopyToastAdvice(PersonalChatFragment fragment, Toast toast, JoinPoint joinPoint,
            ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            showItemCopyToast(fragment, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain show for the copy toast of the message-based menu.
     */
    private static final void showInfoCopyToast(PersonalChatFragment fragment, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Same guard as showPermissionToastAdvice, used by the copy action of
     * onItemSelect(Im1v1MsgInfo, int).
     */
    private static final void showInfoCopyToastAdvice(PersonalChatFragment fragment, Toast toast, JoinPoint joinPoint,
            ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            showInfoCopyToast(fragment, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Measures the view with UNSPECIFIED specs to get its natural height. It then grows the height
     * from 0 to that value in 300 ms, and only afterwards fades alpha from 0 to 1 in 100 ms, so
     * the text is fully shown after 400 ms.
     */
    private void startAnimator(TextView view) {
        view.setVisibility(View.VISIBLE);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ObjectAnimator heightAnimator = ObjectAnimator.ofInt(view, "height", 0, view.getMeasuredHeight()).setDuration(300);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(100);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(heightAnimator, alphaAnimator);
        set.start();
    }

    // 权限检查通过后由切面回调执行的通话逻辑
    static final void startCallBody(PersonalChatFragment fragment, JoinPoint joinPoint) {
        // The call statistic is reported before any check, so attempts are counted even when
        // chatFriend is missing.
        CoreManager.getCore(StatisticReport.class).reportCall(0);
        // An ongoing live broadcast is stopped before the call: the flag is cleared, the stop
        // request is sent without handling its result, and the heartbeat is stopped.
        if (CoreManager.getCore(LiveCore.class).isLiving()) {
            CoreManager.getCore(LiveCore.class).setLiving(false);
            CoreManager.getCore(LiveCore.class).stopLive().subscribe();
            CoreManager.getCore(LiveCore.class).stopHeartBeat();
        }
        ImFriendInfo chatFriend = fragment.mPersonalChatPresenter.chatFriend;
        // Without a chat partner the user sees a "call failed, retry" toast and no assistant is
        // created.
        if (chatFriend == null) {
            MLog.info(TAG, "doCallPhone chatFriend is null");
            fragment.toast("发起连麦失败，请重试");
            return;
        }
        // The assistant is created once, bound to the partner id and activity at that moment.
        // Later calls reuse it, and onDestroy releases it.
        if (fragment.callAssistant == null) {
            fragment.callAssistant = new StartCallAssistant(chatFriend.id, (BaseActivity) fragment.getActivity());
        }
        fragment.callAssistant.doCallPhone();
    }

    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void addAttentionUserFailed(String message, boolean showTip) {
        if (showTip) {
            toast(TextUtils.isEmpty(message) ? "关注失败" : message);
        }
    }

    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void addAttentionUserSuccess(long attentionUid) {
        toast("关注成功");
        if (attentionUid == uid) {
            initAttentionNotice();
        }
    }

    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void deleteAttentionUserSuccess(long attentionUid, boolean showTip) {
        if (showTip) {
            toast("取消关注成功");
        }
        if (attentionUid == uid) {
            initAttentionNotice();
        }
    }

    @Override
    public void initData() {
        //初始化聊天样式
        setChannelChatStyle();
        initCall();
        initRxEvents();
        mPersonalChatPresenter.onViewCreated();
        queryUserAvatarOrnament();
        initAttentionNotice();
        mRxEventList.add(CoreManager.getCore(ValuedUserCore.class).subscribeValueTagUpdates());
        CoreManager.getCore(IImFriendCore.class).requestDetailUserInfo(uid);
    }

    @Override
    public void initListView() {

        chatAdapter.reSendListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The message tag is held weakly while the resend dialog is open. On OK it is
                // checked again and resent only if it is still an Im1v1MsgInfo.
                final WeakReference<Object> reference = new WeakReference<>(v.getTag());
                if (reference.get() != null && reference.get() instanceof Im1v1MsgInfo) {
                    mDialog.showOkCancelDialog(getString(R.string.str_send_fail), "重发", "取消", new DialogManager.OkCancelDialogListener() {

                        @Override
                        public void onOk() {
                            if (reference != null && reference.get() != null && reference.get() instanceof Im1v1MsgInfo) {
                                Im1v1MsgInfo info = (Im1v1MsgInfo) reference.get();
                                mPersonalChatPresenter.reSendMsg(info);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        };
        chatAdapter.setNameVisible(false);
        chatAdapter.setUser(mPersonalChatPresenter.chatFriend);
        // Rich message items are routed by a method-name key to invite listeners for channel, game
        // and call invitations.
        chatAdapter.setMethodItemClickListener("inviteJoinChannel", new InviteChannelClickListener());
        chatAdapter.setMethodItemClickListener("gameLink", new InviteGameClickListener());
        chatAdapter.setMethodItemClickListener("inviteAmuse", new InviteCallClickListener());

        chatAdapter.setOnItemTextClickListener(new ChatMsgItem.OnItemTextClickListener() {
            @Override
            public void onItemTextClick(View v, ImMsgInfo info) {
                if (info instanceof Im1v1MsgInfo) {
                    Im1v1MsgInfo msgInfo = (Im1v1MsgInfo) info;
                    // A call action goes through startCall, and so through the permission check.
                    if (msgInfo != null && "MSG_ACTION_TYPE_CALL".equals(msgInfo.actionType)) {
                        startCall();
                    } else if (msgInfo != null && "joinMyChannel".equals(msgInfo.actionType) && mChatUserChannelTopSid > 0) {
                        NavigationUtils.toGameVoiceChannel(getContext(), mChatUserChannelTopSid);
                        CoreManager.getCore(ChannelRecommendCore.class).setRecommendSource("语音消息");
                        if (msgInfo != null) {
                            CoreManager.getCore(ValuedUserCore.class).observeCurrentUserTag()
                                    .compose(bindToLifecycle())
                                    .subscribe(new Consumer<YypRecommend.ValuableTag>() {
                                        @Override
                                        public void accept(YypRecommend.ValuableTag valuableTag) throws Exception {
                                            if (valuableTag != null) {
                                                CoreManager.getStatisticCore().reportValuableTag(String.valueOf(msgInfo.sendUid),
                                                        String.valueOf(mChatUserChannelTopSid),
                                                        String.valueOf(valuableTag.getValuableTypeValue()));
                                            }
                                        }
                                    }, RxUtils.errorConsumer("getCurrentUserValueTag"));
                        }
                        CoreManager.getStatisticCore().reportJoinChannel(HiidoStaticEnum.JoinChannelFromType.ENUM_32, mChatUserChannelTopSid);
                    }
                }
            }
        });
        super.initListView();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        View centerView = LayoutInflater.from(getActivity()).inflate(R.layout.im_personal_chat_title, null);
        titleBar.setCenterView(centerView);
        mTitleView = centerView.findViewById(R.id.im_personal_chat_title);
        ImFriendInfo friend = mPersonalChatPresenter.chatFriend;
        if (friend != null) {
            if (!FP.empty(friend.reserve1)) {
                mTitleView.setText(mPersonalChatPresenter.chatFriend.reserve1);
            } else {
                mTitleView.setText(mPersonalChatPresenter.chatFriend.nickName);
            }
        }
        mTitleLocationView = centerView.findViewById(R.id.im_personal_chat_location);
        mTitleOfficialView = centerView.findViewById(R.id.im_personal_chat_img);
        titleBar.setRightBtn(R.mipmap.icon_navigation_bar_more, new PersonalChatFragment$Anon6(this));
        if (titleBar != null) {
            titleBar.setVisibility(titleBarVisible ? View.VISIBLE : View.GONE);
        }
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onAddFriendNotify(long self, int status, final ImFriendInfo info) {
        if (info.id == uid) {
            mPersonalChatPresenter.initPersonalRelationShipType(self);
            initAttentionNotice();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            uid = arguments.getLong(BUNDLE_PARAMS_UID, 0L);
        }
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onDeleteFriendNotify(boolean isDeleteFriendSelf, long uid, CoreError coreError) {

        if (uid == this.uid) {
            mPersonalChatPresenter.initPersonalRelationShipType(uid);
            initAttentionNotice();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeRxEvents();
        if (callAssistant != null) {
            callAssistant.release();
        }
        NotifyFloatViewManager.IS_IN_IM_ACTIVITY = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        mPersonalChatPresenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set on every resume; onPause leaves it as is, and only onDestroy clears it.
        NotifyFloatViewManager.IS_IN_IM_ACTIVITY = true;
        mPersonalChatPresenter.onResume();
    }

    @PermissionNeverShow
    public void permissionNeverShow(PermissionNeverShowInfo info) {
        ResStringUtils.showPermissionTipDialog(getContext(), ResStringUtils.getPermissionTips(getContext(), info.getDenyList()));
    }

    @PermissionCancel
    public void permissionCanceled(PermissionCanceledInfo info) {
        // A cancelled permission request shows a short toast through the guarded wrapper.
        Toast toast = Toast.makeText(getContext(), "需要开启相关权限，才可以使用该功能", android.widget.Toast.LENGTH_SHORT);
        JoinPoint joinPoint = Factory.makeJP(permissionToastJoinPoint, this, toast);
        showPermissionToastAdvice(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void popBackPressedListener(int listenerHash) {
        if (!FP.empty(mBackPressedListeners)) {
            BackHandledListener backHandledListener = mBackPressedListeners.peek().get();
            if (backHandledListener != null && backHandledListener.hashCode() == listenerHash) {
                mBackPressedListeners.pop();
            }
        }
    }

    @Override
    public void pushBackPressedListener(BackHandledListener backHandledListener) {
        if (backHandledListener != null) {
            mBackPressedListeners.push(new WeakReference<BackHandledListener>(backHandledListener));
        }
    }

    /**
     * Switches to the channel-style input. It hides the title bar, inflates and wires the input
     * stub, focuses the input, hides the default inputContainer, lets the presenter update the UI
     * for the relationship, sets a white background and hides head portraits.
     */
    public void setChannelChatStyle() {
        showChannelChatStyle = true;
        setTitleVisible(false);
        ViewStub viewStub = findViewById(R.id.channel_input_container);
        // A ViewStub leaves the view hierarchy once inflated, so on a later call findViewById
        // returns null and this block is skipped.
        if (viewStub != null) {
            View inflate = viewStub.inflate();
            btnEmoticon = (Button) inflate.findViewById(R.id.btn_emoticon);
            btnImage = inflate.findViewById(R.id.btn_image);
            editInput = (SafeEditText) inflate.findViewById(R.id.et_input);
            btnSend = (TextView) inflate.findViewById(R.id.btn_send);
            initEditInputView();
            initBtnEmotionView();
            initBtnImageView();
            initBtnSend();
            initEmoticonsView();
            requestCodeTakePicture = 1012;
            requestCodeImageChoose = 1011;
            editInput.setFocusable(true);
            editInput.setFocusableInTouchMode(true);
            editInput.requestFocus();
        }
        if (inputContainer != null) {
            inputContainer.setVisibility(View.GONE);
        }
        // The presenter may not exist yet when this runs early; the relationship update is skipped
        // in that case.
        if (mPersonalChatPresenter != null) {
            mPersonalChatPresenter.updateUIByCurrentRelationShipType();
        }
        View view = findViewById(R.id.li_chat_container);
        if (view != null) {
            ViewUtils.setBackground(view, com.lib_zxing.R.color.white);
        }
        setShowHeadPortrait(false);
    }

    @Override
    public void setChannelLayoutBgVisible(boolean visible) {
        mLayoutChannelBg.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setClickClearCallback(Function0<Boolean> clickClearCallback) {
        this.clickClearCallback = clickClearCallback;
    }

    @Override
    public void setTitleLocation(String location) {
        mTitleLocationView.setText(location);
        startAnimator(mTitleLocationView);
    }

    public void setTitleVisible(boolean visible) {
        titleBarVisible = visible;
        if (titleBar != null) {
            titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showEmoticonsView() {
        super.showEmoticonsView();
        // Emoticon clicks are reported as "1" for a friend and "2" otherwise, together with uid.
        String type = CoreManager.getCore(IImFriendCore.class).isFriend(uid) ? "1" : "2";
        CoreManager.getStatisticCore().reportEmoticonClick(type, String.valueOf(uid));
    }

    @Override
    public void showImageAndVioceTips() {
        final View popView = LayoutInflater.from(getActivity()).inflate(R.layout.black_qipao_down, null);
        SpannableString sps = new SpannableString("对方回复了你,可以使用语音和图片啦!");
        sps.setSpan(new ForegroundColorSpan(getResources().getColor(com.lib_zxing.R.color.font_color_1)), 11, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sps.setSpan(new ForegroundColorSpan(getResources().getColor(com.lib_zxing.R.color.font_color_1)), 14, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tvMain = (TextView) popView.findViewById(R.id.toast_txt);
        tvMain.setText(sps);

        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.addRule(RelativeLayout.ABOVE, R.id.input_container);
        rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rl.setMargins(0, 0, DimenConverter.dip2px(getActivity(), 25), 0);
        final ViewGroup hook = (ViewGroup) findViewById(R.id.content_layout);
        hook.addView(popView, rl);
        if (getHandler() != null) {
            getHandler().postDelayed(() -> {
                if (!checkActivityValid()) {
                    return;
                }
                if (hook != null && popView != null) {
                    hook.removeView(popView);
                }
            }, 3000);
        }
    }

    @Override
    public void showUserInChannel(final SpannableStringBuilder result, final long top, final long sub) {
        this.mChatUserChannelTopSid = top;
        this.mChatUserChannelSubSid = sub;

        channelView.setVisibility(View.VISIBLE);
        channelView.setOnClickListener(v -> {
            CoreManager.getCore(StatisticReport.class).reportChannelEntry("friend_window");
            NavigationUtils.toGameVoiceChannel(getActivity(), top, sub);
            if (CoreManager.getCore(IImFriendCore.class).isFriend(uid)) {
                CoreManager.getCore(StatisticReport.class).reportJoinChannel(HiidoStaticEnum.JoinChannelFromType.ENUM_22, top);
            } else {
                CoreManager.getCore(StatisticReport.class).reportJoinChannel(HiidoStaticEnum.JoinChannelFromType.ENUM_37, top);
            }
        });
        if (result != null) {
            tvChannel.setText(result);
        }
    }

    @Override
    public void showVoiceView() {
        super.showVoiceView();
        // Voice clicks are reported with the same "1"/"2" friend tag as emoticon clicks.
        String type = CoreManager.getCore(IImFriendCore.class).isFriend(uid) ? "1" : "2";
        CoreManager.getCore(StatisticReport.class).reportVoiceClick(type, String.valueOf(uid));
    }

    @NeedPermission(permissions = {Manifest.permission.RECORD_AUDIO})
    public void startCall() {
        try {
            JoinPoint joinPoint = Factory.makeJP(startCallJoinPoint, this, this);
            PermissionHook hook = PermissionHook.aspectOf();
            Object[] args = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new PersonalChatFragment$AjcClosure3(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = needPermissionAnnotation;
            if (annotation == null) {
                annotation = PersonalChatFragment.class.getDeclaredMethod("startCall").getAnnotation(NeedPermission.class);
                needPermissionAnnotation = annotation;
            }
            hook.requestPermission(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void updateEnableState(boolean enable, int level) {
        if (!checkActivityValid()) {
            return;
        }
        int imgSrcResourcesId = R.mipmap.ic_im_pic_lock;
        int picSrcResourcesId = R.mipmap.ic_channel_im_pic;
        if (level != 1 && level != 4 && level != 6) {

            if (btnImage != null) {
                imgSrcResourcesId = R.mipmap.ic_im_pic_lock;
                picSrcResourcesId = R.mipmap.ic_channel_im_pic;
                btnImage.setBackgroundResource(showChannelChatStyle ? picSrcResourcesId : imgSrcResourcesId);
                if (showChannelChatStyle) {
                    btnImage.setAlpha(0.4f);
                }
                btnImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toast("互相关注成为好友后才能用哦", 0);
                    }
                });
            }
            if (btnTakePicture != null) {
                btnTakePicture.setBackgroundResource(R.mipmap.ic_im_phone_lock);
                btnTakePicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toast("互相关注成为好友后才能用哦", 0);
                    }
                });
            }
            if (btnCall != null) {
                btnCall.setBackgroundResource(R.mipmap.ic_im_call_lock);
                btnCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toast("互相关注成为好友后才能用哦", 0);
                    }
                });
            }

        } else {
            // When unlocked, the normal icons return, alpha goes back to 1, and clicks choose a
            // picture, take a picture or start a call.
            if (btnImage != null) {
                imgSrcResourcesId = R.mipmap.ic_im_pic;
                picSrcResourcesId = R.mipmap.ic_channel_im_pic;
                btnImage.setBackgroundResource(showChannelChatStyle ? picSrcResourcesId : imgSrcResourcesId);
                if (showChannelChatStyle) {
                    btnImage.setAlpha(1f);
                }
                btnImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choosePicture();

                    }
                });
            }

            if (btnTakePicture != null) {
                btnTakePicture.setBackgroundResource(R.mipmap.ic_im_phone);
                btnTakePicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePicture();
                    }
                });
            }

            if (btnCall != null) {
                btnCall.setBackgroundResource(R.mipmap.ic_im_call);
                btnCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startCall();
                    }
                });
            }
        }
    }

    @Override
    public void updateFriendRemarkInfo(final String reserveName) {
        CoreManager.getCore(ICoreDispatcher.class).post(new Runnable() {
            @Override
            public void run() {
                mTitleView.setText(reserveName);
            }
        });

    }

    @Override
    public void updateOfficialUIState(int offical) {
        if (!checkActivityValid()) {
            return;
        }
        if (mTitleOfficialView != null) {
            mTitleOfficialView.setVisibility(offical);
        }
        if (mTitleLocationView != null) {
            mTitleLocationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateSelection() {
        boolean isLastVisible = listView.getLastVisiblePosition() == listView.getCount() - 1;
        MLog.info(TAG, "isLastVisible:" + isLastVisible);
        if (isLastVisible) {
            listView.setSelection(chatAdapter.getCount() - 1);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_chat;
    }

    @Override
    protected Im1v1MsgInfo createMessage() {
        Im1v1MsgInfo msgInfo = new Im1v1MsgInfo();
        msgInfo.isSend = true;
        return msgInfo;
    }

    @Override
    public ChatPresenter<Im1v1MsgInfo> getChatPresenter() {
        mPersonalChatPresenter = new PersonalChatPresenter(this, uid, false);
        return mPersonalChatPresenter;
    }

    @Override
    public DialogManager getDialogLinkManager() {
        return mDialog;
    }

    public long getUid() {
        return uid;
    }

    public void hideSoft() {
        // Focus is cleared before the keyboard is hidden.
        if (editInput != null) {
            editInput.clearFocus();
        }
        ImeUtil.hideIME(getActivity(), editInput);
    }

    @Override
    protected void onItemSelect(int serial, int itemId) {
        final Im1v1MsgInfo info = (Im1v1MsgInfo) chatAdapter.getItem(serial).getMsg();
        if (null != info) {
            switch (itemId) {
                case 0: // 复制
                    if (ClipboardUtil.setText("content", info.msgText)) {
                        Toast toast = Toast.makeText(BasicConfig.getInstance().getAppContext(), R.string.str_tips_im_message_copy, Toast.LENGTH_SHORT);
                        JoinPoint joinPoint = Factory.makeJP(itemCopyToastJoinPoint, this, toast);
                        showItemCopyToastAdvice(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
                    }
                    break;
                case 1: // 删除
                    chatAdapter.removeItem(serial);
                    mPersonalChatPresenter.deleteMsg(mPersonalChatPresenter.chatFriend.id, info);
                    CoreManager.notifyClients(IMineMessageClient.class, "onRefreshImMsg");
                    break;
                case 2: // 清空
                    ClearMsgConfirmUtil.showClearMsgConfirmDialog(getActivity(), getDialogManager(), () -> {
                        chatAdapter.clearItems();
                        mPersonalChatPresenter.deleteAllMsg(mPersonalChatPresenter.chatFriend.id);
                        if (clickClearCallback != null) {
                            clickClearCallback.invoke();
                        }
                    });
                    break;
                default:
                    MLog.error(this, "unknow item id!");
                    break;
            }

        }
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void updateFriendRemarkInfo(final long buddyId, final String remark) {

        if (buddyId == mPersonalChatPresenter.chatFriend.id) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!FP.empty(remark)) {
                        mPersonalChatPresenter.chatFriend.reserve1 = remark;
                    } else {
                        mPersonalChatPresenter.chatFriend.reserve1 = "";
                    }
                    if (!FP.empty(mPersonalChatPresenter.chatFriend.reserve1)) {
                        mTitleView.setText(mPersonalChatPresenter.chatFriend.reserve1);
                    } else {
                        mTitleView.setText(mPersonalChatPresenter.chatFriend.nickName);
                    }
                }
            });
        }
    }

    @Override
    protected void onItemSelect(final Im1v1MsgInfo info, int itemId) {

        switch (itemId) {
            case 0: // 复制
                if (ClipboardUtil.setText("content", getMsgText(info))) {
                    Toast toast = Toast.makeText(BasicConfig.getInstance().getAppContext(), R.string.str_tips_im_message_copy, Toast.LENGTH_SHORT);
                    JoinPoint joinPoint = Factory.makeJP(infoCopyToastJoinPoint, this, toast);
                    showInfoCopyToastAdvice(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
                }
                break;
            case 1: // 删除
                chatAdapter.removeData(info);
                mPersonalChatPresenter.deleteMsg(mPersonalChatPresenter.chatFriend.id, info);
                CoreManager.notifyClients(IMineMessageClient.class, "onRefreshImMsg");
                break;
            case 2: // 清空
                ClearMsgConfirmUtil.showClearMsgConfirmDialog(getActivity(), getDialogManager(), () -> {
                    chatAdapter.clearItems();
                    mPersonalChatPresenter.deleteAllMsg(mPersonalChatPresenter.chatFriend.id);
                });
                break;
            default:
                MLog.error(this, "unknow item id!");
                break;
        }

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Runs the one-to-one chat screen for a single peer uid: it resolves the uid, builds a
 * PersonalChatPresenter and updates views through the IPersonalChatView callbacks the presenter
 * calls. The lifecycle methods, startCall and three Toast.show calls don't run their bodies
 * directly. They build AspectJ join points from static parts made at class load and hand closures
 * to ActivityLifeHook, PermissionHook or inline ToastExceptionHook advice, which run the matching
 * Body methods. RxBus subscriptions kept in mRxEventList live until onDestroy. The follow and
 * friend relationship drives the attention banner and whether the picture, camera and call buttons
 * work.
 */
package com.yy.mobile.ui.im.chat;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.RxBus;
import com.yy.mobile.permission.PermissionHook;
import com.yy.mobile.permission.PermissionNeverShowInfo;
import com.yy.mobile.permission.annotation.NeedPermission;
import com.yy.mobile.permission.annotation.PermissionCancel;
import com.yy.mobile.permission.annotation.PermissionNeverShow;
import com.yy.mobile.permission.bean.PermissionCanceledInfo;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.call.StartCallAssistant;
import com.yy.mobile.ui.home.BackHandledDispatcher;
import com.yy.mobile.ui.home.BackHandledListener;
import com.yy.mobile.ui.im.ClearMsgConfirmUtil;
import com.yy.mobile.ui.notify.floatwindow.NotifyFloatViewManager;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.MathUtils;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.ResStringUtils;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.ClipboardUtil;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.card.YypCard;
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain;
import com.garvato.business.channel.live.LiveCore;
import com.garvato.business.channel.recommend.ChannelRecommendCore;
import com.garvato.business.follow.IFansAndAttentionClient;
import com.garvato.business.follow.FollowCore;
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
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 个人聊天界面
 */
@Route(path = "/GVJump/Jump/im/personal_chat")
public class PersonalChatActivity extends ChatActivity<Im1v1MsgInfo> implements BackHandledDispatcher, IPersonalChatView {
    private static final String TAG = "PersonalChatActivity";
    //切面连接点，在类初始化时生成
    private static Annotation startCallPermission;
    /**
     * joinPoint0 to joinPoint7 describe the intercepted spots and are filled once by
     * ajc$preClinit. The lifecycle, startCall and toast paths pass them to Factory.makeJP to build
     * a join point for each call.
     */
    private static JoinPoint.StaticPart joinPoint0;
    private static JoinPoint.StaticPart joinPoint1;
    private static JoinPoint.StaticPart joinPoint2;
    private static JoinPoint.StaticPart joinPoint3;
    private static JoinPoint.StaticPart joinPoint4;
    private static JoinPoint.StaticPart joinPoint5;
    private static JoinPoint.StaticPart joinPoint6;
    private static JoinPoint.StaticPart joinPoint7;
    /**
     * Every subscription added here, including the ValuedUserCore one from onCreateBody0, is
     * disposed in onDestroyBody14. The list is never cleared, only disposed.
     */
    private final List<Disposable> mRxEventList = new ArrayList<>();
    /**
     * The injector sets this from the "uid" extra. onCreateBody0 then turns an empty value into
     * "0" and lets a non-zero "target_uid" long extra override it. Several handlers parse it with
     * Long.parseLong, so it must end up as a decimal number.
     */
    @Autowired(name = "uid")
    public String uid = "";
    /**
     * Created in onCreateBody0 before any method that reads it. Many handlers read chatFriend.id
     * without a null check, so they assume the presenter already holds a friend.
     */
    PersonalChatPresenter mPersonalChatPresenter;
    private TextView mTitleView;
    private TextView mTitleLocationView;
    private ImageView mTitleOfficialView;
    /**
     * 呼叫对方的assistant。
     */
    private StartCallAssistant callAssistant;
    //对方在别人声音的频道信息。
    private long mChatUserChannelTopSid = 0L;
    /**
     * Both sids stay 0 until showUserInChannel reports the peer's channel. The "joinMyChannel"
     * text action only navigates when the top sid is above 0.
     */
    private long mChatUserChannelSubSid = 0L;
    private View btnCall;
    private View btnCallContainer;
    /**
     * A LIFO stack of weakly held back handlers. onBackPressed gives the press to the newest one
     * instead of the activity. A reference that was already cleared still uses up one press and
     * does nothing.
     */
    private Stack<WeakReference<BackHandledListener>> mBackPressedListeners = new Stack<>();

    /**
     * Ornament logo URLs recorded by queryUserAvatarOrnament as a baseline.
     * isChangedAvatarOrnament compares fresh values against them to decide whether the list must
     * redraw. An empty string stands for no ornament.
     */
    private String myAvatarOrnamentUrl = "";
    private String friendAvatarOrnamentUrl = "";

    private TextView tvBtnAttention;
    private TextView tvMsgAttention;
    private YypCard.CardInfo mFriendCardInfo;
    private LinearLayout mAttentionNoticeContainer;

    static {
        // The join-point static parts must exist before any intercepted method runs, so they are
        // built during class initialisation.
        ajc$preClinit();
    }

    /**
     * Each makeSJP pairs a kind with a method signature. "method-execution" is for methods whose
     * whole body is wrapped (onCreate, startCall, onResume, onPause, onDestroy). "method-call" is
     * for Toast.show call sites, and each of the three sites gets its own part: joinPoint1,
     * joinPoint5 and joinPoint6.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PersonalChatActivity.java", PersonalChatActivity.class);
        joinPoint0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.yy.mobile.ui.im.chat.PersonalChatActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 181);
        joinPoint1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 332);
        joinPoint2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "startCall", "com.yy.mobile.ui.im.chat.PersonalChatActivity", "", "", "", "void"), 343);
        joinPoint3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.yy.mobile.ui.im.chat.PersonalChatActivity", "", "", "", "void"), 363);
        joinPoint4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPause", "com.yy.mobile.ui.im.chat.PersonalChatActivity", "", "", "", "void"), 370);
        joinPoint5 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 585);
        joinPoint6 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 615);
        joinPoint7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroy", "com.yy.mobile.ui.im.chat.PersonalChatActivity", "", "", "", "void"), 644);
    }

    /**
     * Disposes each subscription in insertion order and leaves the list itself in place.
     */
    private void disposeRxEvents() {
        for (Disposable rxBusEvent : mRxEventList) {
            rxBusEvent.dispose();
        }
    }

    /**
     * title 添加关注按钮，如果是好友不显示
     */
    private void initAttentionNotice() {
        // The views are looked up only on the first call and cached, so the later calls after
        // follow or friend changes only refresh the banner.
        if (mAttentionNoticeContainer == null) {
            mAttentionNoticeContainer = findViewById(R.id.rl_attention_notice);
        }
        if (tvBtnAttention == null) {
            tvBtnAttention = findViewById(R.id.tv_btn_attention);
        }

        if (tvMsgAttention == null) {
            tvMsgAttention = findViewById(R.id.tv_msg_attention);

            // The follow button's click listener is attached only on the pass where tvMsgAttention
            // is first looked up, so it is set once.
            tvBtnAttention.setOnClickListener(new PersonalChatActivity$Anon1(this));
        }
        // Friends never see the banner. For anyone else, the follow relation between the signed-in
        // user and the peer is queried, and the banner's text and visibility follow the status it
        // reports.
        if (!CoreManager.getCore(IImFriendCore.class).isFriend(MathUtils.parseLong(this.uid))) {
            CoreManager.getCore(FollowCore.class).queryRelationshipFlag(
                    CoreManager.getAuthCore().getUserId(), MathUtils.parseLong(this.uid))
                    .subscribe(resp -> {
                        SpfRelationshipchain.RelationshipStatusInfo relationshipStatusInfo = resp.getRelationshipStatusInfo();
                        if (relationshipStatusInfo != null && relationshipStatusInfo.getFollowRelationshipStatus() != null) {
                            SpfRelationshipchain.RelationshipStatus status = relationshipStatusInfo.getFollowRelationshipStatus();
                            // SINGLEPASSIVE and NORELATIONSHIP show the banner with different
                            // prompts, while DUPLEXRELATIONSHIP and SINGLEACTIVE hide it. Any
                            // other status, or a missing status info, leaves the banner as it was.
                            if (SpfRelationshipchain.RelationshipStatus.SINGLEPASSIVE == status) {
                                tvMsgAttention.setText("对方已关注你，互关成为好友");
                                mAttentionNoticeContainer.setVisibility(View.VISIBLE);
                            } else if (SpfRelationshipchain.RelationshipStatus.DUPLEXRELATIONSHIP == status) {
                                mAttentionNoticeContainer.setVisibility(View.GONE);
                            } else if (SpfRelationshipchain.RelationshipStatus.SINGLEACTIVE == status) {
                                mAttentionNoticeContainer.setVisibility(View.GONE);
                            } else if (SpfRelationshipchain.RelationshipStatus.NORELATIONSHIP == status) {
                                mAttentionNoticeContainer.setVisibility(View.VISIBLE);
                                tvMsgAttention.setText("成为好友，先从关注Ta开始");
                            }

                        }
                    }, throwable -> {
                        // A failed relationship query hides the banner.
                        mAttentionNoticeContainer.setVisibility(View.GONE);
                    });
        } else {
            mAttentionNoticeContainer.setVisibility(View.GONE);
        }
    }

    private void initCall() {
        // The call button's parent container is made visible here. updateEnableState later
        // replaces this click listener with one chosen by relationship type.
        btnCall = findViewById(R.id.btn_call);
        btnCallContainer = (View) btnCall.getParent();

        btnCallContainer.setVisibility(View.VISIBLE);
        btnCall.setOnClickListener(new PersonalChatActivity$Anon2(this));
    }

    private void initRxEvents() {
        // The send-result and first-unread subscriptions switch to the main thread and ignore
        // errors with an empty consumer. The new-message and unread-count subscriptions add no
        // scheduler and log their errors. Each Disposable is kept so onDestroyBody14 can end it.
        Disposable disposable1 = RxBus.getDefault().register(MessageDataEventArgs.class).observeOn(AndroidSchedulers
                .mainThread()).subscribe((messageDataEventArgs) -> mPersonalChatPresenter.onSendMsgResult(messageDataEventArgs), Functions.emptyConsumer());
        mRxEventList.add(disposable1);
        //第一条未读消息
        Disposable disposable2 = RxBus.getDefault().register(MessageRecord.class).observeOn(AndroidSchedulers.mainThread()).subscribe
                ((messageRecord) -> onQuery1v1FirstUnreadMsg(messageRecord.getId(), messageRecord.getMessage()), Functions.emptyConsumer());
        mRxEventList.add(disposable2);
        //新消息
        Disposable disposable3 = RxBus.getDefault().register(ContactListEventArgs.class).subscribe((args) -> {
            mPersonalChatPresenter.onGetNewMessage(args.getContacts(), args.isComplete());
        }, (throwable) -> MLog.warn(TAG, "onGetNewMessage failed.", throwable));
        mRxEventList.add(disposable3);
        //好友的未读消息
        Disposable disposable4 = RxBus.getDefault().register(UnreadCountEvent.class).subscribe((args) -> {
            onQueryCountOf1v1UnreadMsg(args.getBuddyId(), args.getCount());
        }, throwable -> MLog.warn(TAG, "onQueryCountOf1v1UnreadMsg failed.", throwable));
        mRxEventList.add(disposable4);
    }

    /**
     * Reads the cached ornaments for both users, treats a missing one as an empty URL, and returns
     * true if either differs from the stored baseline. For example, a stored friend URL of "" and
     * a fresh "a.png" gives true. The baseline fields are not updated here, so a later call
     * compares against the same old values.
     */
    private boolean isChangedAvatarOrnament() {
        AvatarOrnament myAvatarOrnament = CoreManager.getCore(AvatarOrnamentCore.class).getOrnament(CoreManager
                .getAuthCore().getUserId());
        AvatarOrnament friendOrnament = CoreManager.getCore(AvatarOrnamentCore.class).getOrnament
                (mPersonalChatPresenter.chatFriend.id);
        String curMyAvatarOrnamentUrl = "";
        String curFriendAvatarOrnamentUrl = "";
        if (myAvatarOrnament != null) {
            curMyAvatarOrnamentUrl = myAvatarOrnament.logoUrl;
        }
        if (friendOrnament != null) {
            curFriendAvatarOrnamentUrl = friendOrnament.logoUrl;
        }
        return !curMyAvatarOrnamentUrl.equals(myAvatarOrnamentUrl) || !curFriendAvatarOrnamentUrl.equals
                (friendAvatarOrnamentUrl);
    }

    /**
     * The real onCreate work, run when ActivityLifeHook proceeds. Order matters: the uid must be
     * final before the presenter is built from it. The presenter must exist before
     * initChatPresenter, the Rx subscriptions, onViewCreated, queryUserAvatarOrnament and
     * initAttentionNotice read it.
     */
    static final void onCreateBody0(PersonalChatActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_chat);

        // An empty uid becomes "0", so Long.parseLong below always gets a number when nothing was
        // passed.
        if (FP.empty(activity.uid)) {
            activity.uid = "0";
        }

        // A non-zero "target_uid" extra wins over the routed uid. For example, uid "" with
        // target_uid 1001 ends as "1001", and uid "77" with no target_uid stays "77".
        long targetId = activity.getIntent().getLongExtra("target_uid", 0);
        if (targetId != 0) {
            activity.uid = "" + targetId;
        }
        activity.initCall();
        // Long.parseLong throws NumberFormatException if the final uid is not a decimal number,
        // which would abort onCreate.
        activity.mPersonalChatPresenter = new PersonalChatPresenter(activity, Long.parseLong(activity.uid), false);
        activity.initChatPresenter(activity.mPersonalChatPresenter);
        activity.initRxEvents();
        activity.mPersonalChatPresenter.onViewCreated();
        activity.queryUserAvatarOrnament();
        activity.initAttentionNotice();
        // Stored with the Rx subscriptions, so it is disposed with them on destroy.
        activity.mRxEventList.add(CoreManager.getCore(ValuedUserCore.class).subscribeValueTagUpdates());
    }

    /**
     * Runs after the base teardown. It ends all Rx subscriptions, releases the call assistant only
     * if startCall ever created one, and clears the global in-IM flag that onResumeBody6 set.
     */
    static final void onDestroyBody14(PersonalChatActivity activity, JoinPoint joinPoint) {
        activity.super$onDestroy();
        activity.disposeRxEvents();
        StartCallAssistant callAssistant = activity.callAssistant;
        if (callAssistant != null) {
            callAssistant.release();
        }
        NotifyFloatViewManager.IS_IN_IM_ACTIVITY = false;
    }

    /**
     * Forwards the pause to the presenter after the base activity has paused.
     */
    static final void onPauseBody8(PersonalChatActivity activity, JoinPoint joinPoint) {
        activity.super$onPause();
        activity.mPersonalChatPresenter.onPause();
    }

    /**
     * Handles MessageRecord events from RxBus. A null message is logged and dropped before the id
     * check, and records for other buddies are ignored. A match marks the adapter's last unread
     * message.
     */
    private void onQuery1v1FirstUnreadMsg(long buddyId, Im1v1MsgInfo info) {
        if (info == null) {
            MLog.error(TAG, "onQuery1v1FirstUnreadMsg info is NULL");
            return;
        }
        MLog.debug(TAG, "onQuery1v1FirstUnreadMsg. buddyId = " + buddyId + ";info = " + info.toString());
        if (buddyId == mPersonalChatPresenter.chatFriend.id) {
            chatAdapter.setLastUnreadMsg(info);
        }
    }

    /**
     * Unread-count events for other buddies are ignored. The long count is cast to int, so counts
     * above Integer.MAX_VALUE do not fit and wrap.
     */
    private void onQueryCountOf1v1UnreadMsg(long buddyId, long count) {
        MLog.debug(TAG, "onQueryCountOf1v1UnreadMsg. buddyId = " + buddyId + ";count = " + count);
        if (buddyId == mPersonalChatPresenter.chatFriend.id) {
            showUnreadNavigatorIfNeed((int) count);
        }
    }

    /**
     * Sets the global NotifyFloatViewManager flag while this screen is resumed. Only
     * onDestroyBody14 resets it, not onPause.
     */
    static final void onResumeBody6(PersonalChatActivity activity, JoinPoint joinPoint) {
        activity.super$onResume();
        NotifyFloatViewManager.IS_IN_IM_ACTIVITY = true;
        activity.mPersonalChatPresenter.onResume();
    }

    /**
     * First records the cached ornament URLs for the user and the friend as the baseline. It then
     * fetches ornaments for both, and when results arrive on the main thread it redraws the list
     * only if the cached URLs moved away from that baseline.
     */
    private void queryUserAvatarOrnament() {// 查询头像挂件
        AvatarOrnament myAvatarOrnament = CoreManager.getCore(AvatarOrnamentCore.class).getOrnament
                (CoreManager.getAuthCore().getUserId());
        if (myAvatarOrnament != null) {
            myAvatarOrnamentUrl = myAvatarOrnament.logoUrl;
        }
        AvatarOrnament ornament = CoreManager.getCore(AvatarOrnamentCore.class).getOrnament
                (mPersonalChatPresenter.chatFriend.id);
        if (ornament != null) {
            friendAvatarOrnamentUrl = ornament.logoUrl;
        }

        List<Long> uidList = new ArrayList<>(2);
        uidList.add(mPersonalChatPresenter.chatFriend.id);
        uidList.add(CoreManager.getAuthCore().getUserId());
        // The fetch is bound to the activity's DESTROY event. If no result arrives within 5
        // seconds, the timeout error only reaches the logging consumer, like any other error.
        CoreManager.getCore(AvatarOrnamentCore.class).fetchOrnaments(uidList).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .timeout(5L, TimeUnit.SECONDS).observeOn(AndroidSchedulers
                .mainThread()).subscribe(ornaments -> {
            MLog.debug(TAG, "queryAvatarOrnament success size: %s", FP.size(ornaments));
            if (chatAdapter != null && isChangedAvatarOrnament()) {
                chatAdapter.notifyDataSetChanged();
            }
        }, throwable -> {
            MLog.info(TAG, "queryAvatarOrnament error: %s", throwable);
        });
    }

    /**
     * The plain Toast.show call that show_aroundBody3$advice wraps for the permission-cancelled
     * hint.
     */
    private static final void show_aroundBody10(PersonalChatActivity activity, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    //Toast 显示前交给 ToastExceptionHook 处理
    private static final void show_aroundBody11$advice(PersonalChatActivity activity, Toast toast, JoinPoint joinPoint,
            ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        // Inline ToastExceptionHook around advice for the copy toast in onItemSelect(int, int). On
        // Android 7.1 only, the hook patches the toast before showing it. Any Throwable from show
        // is printed and swallowed, so the menu handler carries on.
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        // SDK_INT equals N_MR1 only on Android 7.1, so every other version skips hookToast and
        // just shows.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        // Catching Throwable keeps a toast failure from reaching the caller. The join point passed
        // on is the proceeding one built by the caller.
        try {
            show_aroundBody10(activity, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The plain show call wrapped by show_aroundBody13$advice for the copy toast of the
     * message-based menu.
     */
    private static final void show_aroundBody12(PersonalChatActivity activity, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    private static final void show_aroundBody13$advice(PersonalChatActivity activity, Toast toast, JoinPoint joinPoint,
            ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        // The same advice as show_aroundBody11$advice, used for the copy toast in
        // onItemSelect(Im1v1MsgInfo, int) with joinPoint6.
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            show_aroundBody12(activity, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The plain show call wrapped by show_aroundBody3$advice.
     */
    private static final void show_aroundBody2(PersonalChatActivity activity, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    private static final void show_aroundBody3$advice(PersonalChatActivity activity, Toast toast, JoinPoint joinPoint,
            ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        // The same advice again, used for permissionCanceled's hint toast with joinPoint1.
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            show_aroundBody2(activity, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Measures the view with no limits to learn its natural height. It then animates the height
     * from 0 to that value over 300 ms, and after that fades alpha from 0 to 1 over 100 ms, for
     * 400 ms in total.
     */
    private void startAnimator(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int mMesuredHeight = textView.getMeasuredHeight();
        ObjectAnimator anim = ObjectAnimator.ofInt(textView, "height", 0, mMesuredHeight).setDuration(300);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(textView, "alpha", 0.0f, 1.0f).setDuration(100);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(anim, alpha);
        animatorSet.start();
    }

    /**
     * The actual call start, run once PermissionHook proceeds. The call is reported before any
     * check, so it counts even if it then fails. Any live broadcast is stopped first: the flag is
     * cleared, a stop request is sent and the heartbeat is stopped.
     */
    static final void startCallBody4(PersonalChatActivity activity, JoinPoint joinPoint) {
        CoreManager.getCore(StatisticReport.class).reportStartCall(0);

        if (CoreManager.getCore(LiveCore.class).isLiving()) {
            CoreManager.getCore(LiveCore.class).setLiving(false);
            // stopLive is subscribed with no handlers, only to start the request.
            CoreManager.getCore(LiveCore.class).stopLive().subscribe();
            CoreManager.getCore(LiveCore.class).stopHeartBeat();
        }

        // Without a chat friend there is no one to call, so a retry toast is shown and nothing
        // else happens.
        ImFriendInfo info = activity.mPersonalChatPresenter.chatFriend;
        if (info == null) {
            MLog.info(TAG, "doCallPhone chatFriend is null");
            activity.toast("发起连麦失败，请重试");
            return;
        }
        // Created for the first call's friend id and then kept. Later calls on this activity reuse
        // it and don't read chatFriend again.
        if (activity.callAssistant == null) {
            activity.callAssistant = new StartCallAssistant(info.id, activity);
        }
        activity.callAssistant.doCallPhone();
    }

    /**
     * Only official failures show a toast, with "关注失败" used when desc is empty. Other failures are
     * silent.
     */
    @Override
    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void addAttentionUserFailed(String desc, boolean isOfficial) {
        if (isOfficial) {
            toastOfficial(TextUtils.isEmpty(desc) ? "关注失败" : desc);
        }
    }

    /**
     * Always toasts on success, but refreshes the banner only for this chat's peer. The Long
     * parameter is unboxed for the comparison, so a null uid would throw NullPointerException.
     */
    @Override
    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void addAttentionUserSuccess(Long uid) {
        toastOfficial("关注成功");
        if (uid == Long.parseLong(this.uid)) {
            initAttentionNotice();
        }
    }

    /**
     * The toast appears only for official unfollows. The banner refreshes whenever the unfollowed
     * user is this chat's peer.
     */
    @Override
    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void deleteAttentionUserSuccess(Long uid, boolean isOfficial) {
        if (isOfficial) {
            toastOfficial("取消关注成功");
        }
        if (uid == Long.parseLong(this.uid)) {
            initAttentionNotice();
        }
    }

    @Override
    public DialogManager getDialogLinkManager() {
        return mDialog;
    }

    /**
     * Sets up the adapter's resend listener, display options, card-action listeners and
     * text-action listener, then runs super.initListView.
     */
    @Override
    public void initListView() {
        chatAdapter.reSendListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click returns early unless the clicked view's tag is an Im1v1MsgInfo. The
                // tag then goes only as a weak reference to the confirm dialog's callback.
                final WeakReference<Object> reference = new WeakReference<>(v.getTag());
                if (reference.get() == null || !(reference.get() instanceof Im1v1MsgInfo)) {
                    return;
                }
                mDialog.showOkCancelDialog(getString(R.string.str_send_fail), "重发", "取消",
                        new PersonalChatActivity$Anon4(PersonalChatActivity.this, reference));

            }
        };
        chatAdapter.setNameVisible(false);
        chatAdapter.setUser(mPersonalChatPresenter.chatFriend);
        // Card actions are matched by method name. Channel invites, game links and call invites
        // each get their own listener.
        chatAdapter.setMethodItemClickListener("inviteJoinChannel", new InviteChannelClickListener());
        chatAdapter.setMethodItemClickListener("gameLink", new InviteGameClickListener());
        chatAdapter.setMethodItemClickListener("inviteAmuse", new InviteCallClickListener());
        chatAdapter.setOnItemTextClickListener(new ChatMsgItem.OnItemTextClickListener() {
            @Override
            public void onItemTextClick(View view, ImMsgInfo info) {
                // "MSG_ACTION_TYPE_CALL" starts a call through the permission path of startCall.
                // "joinMyChannel" opens the peer's channel only after showUserInChannel has set a
                // positive top sid, then records the recommend source and join source. Any other
                // action type does nothing.
                if (info instanceof Im1v1MsgInfo) {
                    Im1v1MsgInfo actionInfo = (Im1v1MsgInfo) info;
                    if (actionInfo != null && "MSG_ACTION_TYPE_CALL".equals(actionInfo.actionType)) {
                        startCall();
                    } else if (actionInfo != null && "joinMyChannel".equals(actionInfo
                            .actionType) && mChatUserChannelTopSid > 0) {
                        NavigationUtils.toGameVoiceChannel(getContext(), mChatUserChannelTopSid);
                        CoreManager.getCore(ChannelRecommendCore.class).setRecommendSource("语音消息");
                        if (actionInfo != null) {
                            // The value-tag lookup is bound to the activity lifecycle. A join is
                            // reported as valuable only when a tag comes back non-null.
                            CoreManager.getCore(ValuedUserCore.class).observeCurrentUserTag()
                                    .compose(bindToLifecycle())
                                    .subscribe(tag -> {
                                        if (tag != null) {
                                            CoreManager.getStatisticCore()
                                                    .reportValuableUserJoinChannel(String.valueOf(actionInfo.sendUid),
                                                            String.valueOf(mChatUserChannelTopSid),
                                                            String.valueOf(tag.getValuableTypeValue()));
                                        }
                                    }, RxUtils.errorConsumer("getCurrentUserValueTag"));
                        }
                        CoreManager.getStatisticCore().reportJoinChannelFrom(HiidoStaticEnum.JoinChannelFromType.ENUM_32,
                                mChatUserChannelTopSid);
                    }
                }
            }
        });
        super.initListView();
    }

    @Override
    public void initTheme() {
        // Runs after super.initTheme, so this decor background replaces the one the base theme
        // set.
        super.initTheme();
        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#efeff4"));
    }

    /**
     * Puts a custom centre view in the title bar. The title shows the friend's remark (reserve1)
     * when set and the nickname otherwise. With no chatFriend, the text stays as inflated. The
     * location and badge views found here are later driven by setTitleLocation and
     * updateOfficialUIState.
     */
    @Override
    public void initTitleBar() {
        super.initTitleBar();
        View view = LayoutInflater.from(this).inflate(R.layout.im_personal_chat_title, null);
        titleBar.setCenterView(view);
        mTitleView = view.findViewById(R.id.im_personal_chat_title);
        if (mPersonalChatPresenter.chatFriend != null) {
            if (!FP.empty(mPersonalChatPresenter.chatFriend.reserve1)) {
                mTitleView.setText(mPersonalChatPresenter.chatFriend.reserve1);
            } else {
                mTitleView.setText(mPersonalChatPresenter.chatFriend.nickName);
            }
        }
        mTitleLocationView = view.findViewById(R.id.im_personal_chat_location);
        mTitleOfficialView = view.findViewById(R.id.im_personal_chat_img);
        // The more button goes through PersonalChatActivity$6, which sends the tap past
        // ClickEventHook before opening chat settings.
        titleBar.setRightBtn(R.mipmap.icon_navigation_bar_more, new PersonalChatActivity$6(this));
    }

    /**
     * Acts only on notifications about this chat's peer. It re-derives the relationship type from
     * status and refreshes the attention banner.
     */
    @Override
    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onAddFriendNotify(long status, int type, ImFriendInfo friendInfo) {
        if (friendInfo.id == Long.parseLong(uid)) {
            mPersonalChatPresenter.initPersonalRelationShipType(status);
            initAttentionNotice();
        }
    }

    /**
     * With listeners registered, the newest one is popped and gets the press instead of the
     * activity. super.onBackPressed runs only when the stack is empty.
     */
    @Override
    public void onBackPressed() {
        if (!FP.empty(mBackPressedListeners)) {
            BackHandledListener listener = mBackPressedListeners.pop().get();
            if (listener != null) {
                listener.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    //生命周期交给 ActivityLifeHook 切面处理
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The body lives in onCreateBody0. ActivityLifeHook gets a closure holding this, the
        // bundle and the join point, and decides when to run it. rethrow$ lets any Throwable from
        // the advice escape without a throws clause.
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPoint0, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            hook.onCreateAspect(this, new PersonalChatActivity$AjcClosure1(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onDeleteFriendNotify(boolean status, long uid, CoreError coreError) {
        // The relationship and banner refresh only when the removed friend is this chat's peer.
        if (uid == Long.parseLong(this.uid)) {
            mPersonalChatPresenter.initPersonalRelationShipType(uid);
            initAttentionNotice();
        }
    }

    @Override
    public void onDestroy() {
        // The same pattern as onCreate: ActivityLifeHook runs onDestroyBody14 through the closure,
        // and any Throwable is rethrown unchanged.
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPoint7, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, joinPoint};
            hook.onDestroyAspect(this, new PersonalChatActivity$AjcClosure15(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public void onPause() {
        // ActivityLifeHook's pause advice runs onPauseBody8 through the closure.
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPoint4, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, joinPoint};
            hook.onPauseAspect(this, new PersonalChatActivity$AjcClosure9(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public void onResume() {
        // ActivityLifeHook's resume advice runs onResumeBody6 through the closure, which sets the
        // in-IM flag.
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPoint3, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, joinPoint};
            hook.onResumeAspect(this, new PersonalChatActivity$AjcClosure7(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @PermissionCancel
    public void permissionCanceled(PermissionCanceledInfo info) {
        Toast toast = Toast.makeText(getContext(), "需要开启相关权限，才可以使用该功能", Toast.LENGTH_SHORT);
        JoinPoint joinPoint = Factory.makeJP(joinPoint1, this, toast);
        show_aroundBody3$advice(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @PermissionNeverShow
    public void permissionNeverShow(PermissionNeverShowInfo info) {
        ResStringUtils.showPermissionTipDialog(getContext(),
                ResStringUtils.getPermissionTips(getContext(), info.getDenyList()));
    }

    /**
     * Pops only when the top listener is still alive and its hashCode equals item. A match deeper
     * in the stack, or a cleared top reference, leaves the stack unchanged.
     */
    @Override
    public void popBackPressedListener(int item) {
        if (!FP.empty(mBackPressedListeners)) {
            BackHandledListener item2 = mBackPressedListeners.peek().get();
            if (item2 != null) {
                if (item2.hashCode() == item) {
                    mBackPressedListeners.pop();
                }
            }
        }
    }

    @Override
    public void pushBackPressedListener(BackHandledListener listener) {
        // Null listeners are ignored. Entries are weak references, so the stack alone does not
        // keep a listener reachable.
        if (listener != null) {
            mBackPressedListeners.push(new WeakReference<>(listener));
        }
    }

    @Override
    public void setChannelLayoutBgVisible(boolean visible) {
        mLayoutChannelBg.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the text, then reveals the location line with startAnimator's grow-then-fade, which
     * also makes it visible.
     */
    @Override
    public void setTitleLocation(String location) {
        mTitleLocationView.setText(location);
        startAnimator(mTitleLocationView);
    }

    //选择表情
    @Override
    public void showEmoticonsView() {
        super.showEmoticonsView();
        String relationshipType;
        // Reports the emoticon click with relationship type "1" for friends and "2" otherwise,
        // along with the uid string as stored.
        if (CoreManager.getCore(IImFriendCore.class).isFriend(MathUtils.parseLong(uid))) {
            relationshipType = "1";
        } else {
            relationshipType = "2";
        }
        CoreManager.getStatisticCore().reportImEmoticonClick(relationshipType, uid);
    }

    /**
     * Adds a bubble above the input bar, aligned right with a 25 dp right margin. It removes the
     * bubble 3 seconds later if the activity is still valid. With no handler, nothing is scheduled
     * and the bubble stays.
     */
    @Override
    public void showImageAndVioceTips() {
        final View dot = LayoutInflater.from(this).inflate(R.layout.black_qipao_down, null);
        TextView textView = (TextView) dot.findViewById(R.id.toast_txt);

        SpannableString str1 = new SpannableString("对方回复了你,可以使用语音和图片啦!");
        // The spans [11,13) and [14,16) colour the two-character words for voice and picture in
        // the text above. Any change to that text needs new offsets.
        str1.setSpan(new ForegroundColorSpan(getResources().getColor(com.lib_zxing.R.color.font_color_1)), 11, 13, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        str1.setSpan(new ForegroundColorSpan(getResources().getColor(com.lib_zxing.R.color.font_color_1)), 14, 16, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(str1);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.ABOVE, R.id.input_container);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlp.setMargins(0, 0, DimenConverter.dip2px(this, 25), 0);//4个数值分别为左上右下
        final ViewGroup contaier = (ViewGroup) findViewById(R.id.content_layout);
        contaier.addView(dot, rlp);
        if (getHandler() != null) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After the 3 second delay, the bubble is removed only if the activity is
                    // still valid.
                    if (!checkActivityValid()) {
                        return;
                    }
                    if (contaier != null && dot != null) {
                        contaier.removeView(dot);
                    }
                }
            }, 3000);
        }
    }

    //显示在别人房间
    @Override
    public void showUserInChannel(SpannableStringBuilder spannableStringBuilder, long topSid, long subSid) {
        // Stores the peer's channel sids for the "joinMyChannel" text action, shows the channel
        // strip and makes a tap open that channel. The join source reported is ENUM_22 for friends
        // and ENUM_37 otherwise. A null text keeps whatever tvChannel already shows.
        mChatUserChannelTopSid = topSid;
        mChatUserChannelSubSid = subSid;
        channelView.setVisibility(View.VISIBLE);
        channelView.setOnClickListener(view -> {
            CoreManager.getCore(StatisticReport.class).reportEnterChannel("friend_window");
            NavigationUtils.toGameVoiceChannel(PersonalChatActivity.this, topSid, subSid);
            if (CoreManager.getCore(IImFriendCore.class).isFriend(MathUtils.parseLong(uid))) {
                CoreManager.getCore(StatisticReport.class).reportJoinChannelFrom(HiidoStaticEnum.JoinChannelFromType.ENUM_22, topSid);
            } else {
                CoreManager.getCore(StatisticReport.class).reportJoinChannelFrom(HiidoStaticEnum.JoinChannelFromType.ENUM_37, topSid);
            }
        });
        if (spannableStringBuilder != null) {
            tvChannel.setText(spannableStringBuilder);
        }
    }

    //切换语音
    @Override
    public void showVoiceView() {
        super.showVoiceView();
        String relationshipType;
        // The same friend and non-friend coding as showEmoticonsView, reported as a voice click
        // through StatisticReport.
        if (CoreManager.getCore(IImFriendCore.class).isFriend(MathUtils.parseLong(uid))) {
            relationshipType = "1";
        } else {
            relationshipType = "2";
        }
        CoreManager.getCore(StatisticReport.class).reportImVoiceClick(relationshipType, uid);
    }

    //先由 PermissionHook 申请录音权限，再执行呼叫
    @NeedPermission(permissions = "android.permission.RECORD_AUDIO")
    public void startCall() {
        // The call body is startCallBody4. PermissionHook gets it as a closure together with this
        // method's @NeedPermission annotation. The annotation is read once by reflection and
        // cached in the static startCallPermission for later calls.
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPoint2, this, this);
            PermissionHook hook = PermissionHook.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new PersonalChatActivity$AjcClosure5(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = startCallPermission;
            if (annotation == null) {
                annotation = PersonalChatActivity.class.getDeclaredMethod("startCall")
                        .getAnnotation(NeedPermission.class);
                startCallPermission = annotation;
            }
            hook.requestPermission(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    //根据关系类型更新输入按钮状态
    @Override
    public void updateEnableState(boolean isEnableIm, int relationShipType) {
        // Does nothing once the activity is no longer valid.
        if (!this.checkActivityValid()) {
            return;
        }
        // Relationship types 1, 4 and 6 unlock the picture, camera and call buttons with normal
        // icons. Any other type shows lock icons and a toast asking for a mutual follow. Each call
        // replaces the earlier click listeners, so the latest type wins.
        if (relationShipType == 1 ||
                relationShipType == 4 ||
                relationShipType == 6) {
            if (btnImage != null) {
                btnImage.setBackgroundResource(R.mipmap.ic_im_pic);
                btnImage.setOnClickListener(view -> choosePicture());
            }
            if (btnTakePicture != null) {
                btnTakePicture.setBackgroundResource(R.mipmap.ic_im_phone);
                btnTakePicture.setOnClickListener(view -> takePicture());
            }
            if (btnCall != null) {
                btnCall.setBackgroundResource(R.mipmap.ic_im_call);
                btnCall.setOnClickListener(view -> startCall());
            }
        } else {
            if (btnImage != null) {
                btnImage.setBackgroundResource(R.mipmap.ic_im_pic_lock);
                btnImage.setOnClickListener(view -> toast("互相关注成为好友后才能用哦", 0));
            }
            if (btnTakePicture != null) {
                btnTakePicture.setBackgroundResource(R.mipmap.ic_im_phone_lock);
                btnTakePicture.setOnClickListener(view -> toast("互相关注成为好友后才能用哦", 0));
            }
            if (btnCall != null) {
                btnCall.setBackgroundResource(R.mipmap.ic_im_call_lock);
                btnCall.setOnClickListener(view -> toast("互相关注成为好友后才能用哦", 0));
            }
        }
    }

    @Override
    public void updateFriendRemarkInfo(String title) {
        // The title is set inside a Runnable posted to ICoreDispatcher, not during this call.
        CoreManager.getCore(ICoreDispatcher.class).post(new Runnable() {
            @Override
            public void run() {
                mTitleView.setText(title);
            }
        });
    }

    /**
     * Does nothing once the activity is no longer valid. state goes straight to setVisibility, so
     * it must be View.VISIBLE, INVISIBLE or GONE. The location line is hidden in every valid call.
     */
    @Override
    public void updateOfficialUIState(int state) {
        if (!checkActivityValid()) {
            return;
        }
        if (mTitleOfficialView != null) {
            mTitleOfficialView.setVisibility(state);
        }
        if (mTitleLocationView != null) {
            mTitleLocationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateSelection() {
        // Scrolls to the newest item only if the list already showed its last row. For example,
        // count 20 with last visible 19 scrolls, but last visible 15 leaves the position alone.
        boolean lastVisible = listView.getLastVisiblePosition() == listView.getCount() - 1;
        MLog.info(TAG, "isLastVisible:" + lastVisible);
        if (lastVisible) {
            listView.setSelection(chatAdapter.getCount() - 1);
        }
    }

    @Override
    protected Im1v1MsgInfo createMessage() {
        // New outgoing messages start with isSend true. Other fields keep Im1v1MsgInfo's defaults
        // until the send path fills them.
        Im1v1MsgInfo info = new Im1v1MsgInfo();
        info.isSend = true;
        return info;
    }

    /**
     * Handles a menu choice for a list position. 0 copies the text, with a toast only if the
     * clipboard accepted it. 1 removes the item from the adapter, asks the presenter to delete it
     * and tells message-list clients to refresh. 2 asks for confirmation before clearing the whole
     * conversation. Anything else is logged.
     */
    @Override
    protected void onItemSelect(final int position, int selectedItem) {
        Im1v1MsgInfo msgInfo = (Im1v1MsgInfo) chatAdapter.getItem(position).getMsg();
        // A position whose message is null ends the handler before any action.
        if (msgInfo == null) {
            return;
        }
        switch (selectedItem) {
            case 0: {
                boolean isSuccess = ClipboardUtil.setText("content", msgInfo.msgText);
                if (isSuccess) {
                    Toast toast = Toast.makeText(getContext(), R.string.str_tips_im_message_copy, Toast.LENGTH_SHORT);
                    JoinPoint joinPoint = Factory.makeJP(joinPoint5, this, toast);
                    show_aroundBody11$advice(this, toast, joinPoint, ToastExceptionHook.aspectOf(),
                            (ProceedingJoinPoint) joinPoint);
                }
                break;
            }
            case 1:
                chatAdapter.removeItem(position);
                mPersonalChatPresenter.deleteMsg(mPersonalChatPresenter.chatFriend.id, msgInfo);
                CoreManager.notifyClients(IMineMessageClient.class, "onRefreshImMsg");
                break;
            case 2:
                // Both the adapter and the presenter are cleared only after the user confirms.
                ClearMsgConfirmUtil.showClearMsgConfirmDialog(this, getDialogManager(), () -> {
                    chatAdapter.clearItems();
                    mPersonalChatPresenter.deleteAllMsg(mPersonalChatPresenter.chatFriend.id);
                });
                break;
            default:
                MLog.error(this, "unknow item id!");
                break;
        }
    }

    /**
     * Remark changes for other users are ignored. For this peer, on the UI thread, the remark is
     * stored in reserve1 and an empty remark is stored as "". The title then falls back to the
     * nickname when reserve1 is empty.
     */
    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void updateFriendRemarkInfo(final long uid, final String remark) {
        if (uid == mPersonalChatPresenter.chatFriend.id) {
            runOnUiThread(new Runnable() {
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

    /**
     * The same menu as the position-based overload, but it copies getMsgText(msgInfo), removes by
     * message object and uses joinPoint6 for the copy toast.
     */
    @Override
    protected void onItemSelect(Im1v1MsgInfo msgInfo, int selectedItem) {
        switch (selectedItem) {
            case 0: {
                boolean isSuccess = ClipboardUtil.setText("content", getMsgText(msgInfo));
                if (isSuccess) {
                    Toast toast = Toast.makeText(getContext(), R.string.str_tips_im_message_copy, Toast.LENGTH_SHORT);
                    JoinPoint joinPoint = Factory.makeJP(joinPoint6, this, toast);
                    show_aroundBody13$advice(this, toast, joinPoint, ToastExceptionHook.aspectOf(),
                            (ProceedingJoinPoint) joinPoint);
                }
                break;
            }
            case 1:
                chatAdapter.removeData(msgInfo);
                mPersonalChatPresenter.deleteMsg(mPersonalChatPresenter.chatFriend.id, msgInfo);
                CoreManager.notifyClients(IMineMessageClient.class, "onRefreshImMsg");
                break;
            case 2:
                ClearMsgConfirmUtil.showClearMsgConfirmDialog(this, getDialogManager(), () -> {
                    chatAdapter.clearItems();
                    mPersonalChatPresenter.deleteAllMsg(mPersonalChatPresenter.chatFriend.id);
                });
                break;
            default:
                MLog.error(this, "unknow item id!");
                break;
        }
    }

    //不声明受检异常直接抛出
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the given Throwable, checked or not, is thrown unchanged.
        // The RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * These helpers let the static Body methods call the superclass lifecycle methods, which a
     * static method cannot reach with super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onDestroy() {
        super.onDestroy();
    }

    private void super$onPause() {
        super.onPause();
    }

    private void super$onResume() {
        super.onResume();
    }

}

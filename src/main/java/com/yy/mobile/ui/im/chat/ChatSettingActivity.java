/*
 * Shows chat settings for one user: it loads their avatar and nickname, shows a delete-friend row
 * only while they are a friend, and lets the viewer open their profile or report them. onCreate
 * goes through the ActivityLifeHook aspect, which runs onCreate_aroundBody0; that parses uid into
 * friendId before the views are bound and data is loaded. Reporting takes two steps: the report
 * click sets isFromReport and requests a message page, and the RxBus subscription in loadData
 * turns the next loaded-messages event into a report. Friend add and delete notifications toggle
 * the delete row.
 */
package com.yy.mobile.ui.im.chat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.RxBus;
import com.yy.mobile.helper.ReportBuilder;
import com.yy.mobile.router.Router;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.common.NavigationBar;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.report.YypReport;
import com.garvato.business.im.IImFriendClient;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.Im1v1MsgInfo;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.Im1v1Core;
import com.garvato.business.im.event.Im1v1MsgsLoadedEvent;
import com.garvato.business.report.ReportItem;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserService;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import org.aspectj.runtime.reflect.Factory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.List;

import org.aspectj.lang.JoinPoint;

@Route(path = "/GVJump/Jump/im/chat_setting")
public class ChatSettingActivity extends BaseActivity {

    /**
     * Built once in the static initializer and reused for every onCreate join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Stays 0 when uid is missing, because uid is then replaced by "0", and also when parsing
     * fails, so lookups, reports and profile links then target id 0.
     */
    long friendId;
    private RelativeLayout llDelFriend;
    private ImageView userAvatar;
    private TextView tvNick;
    /**
     * Filled from the intent by the generated injector; it can be null or empty until
     * onCreate_aroundBody0 replaces that with "0".
     */
    @Autowired(name = "uid")
    public String uid;
    /**
     * Set by the report click and cleared by the first loaded-messages event after it, so message
     * loads started elsewhere produce no report.
     */
    private boolean isFromReport;
    /**
     * Null until fetchUserInfo delivers a non-null result; report skips the nickname and avatar
     * items while it is null.
     */
    private UserInfo mUserInfo;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChatSettingActivity.java", ChatSettingActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.yy.mobile.ui.im.chat.ChatSettingActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 67);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            // The real onCreate body runs only when the hook invokes this closure.
            hook.onCreateAspect(this, new ChatSettingActivity$AjcClosure1(args).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            // rethrow$ lets a checked Throwable escape without being wrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Body of onCreate, run by the ActivityLifeHook aspect
    static final void onCreate_aroundBody0(ChatSettingActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // A static method cannot call super, so the superclass onCreate is reached through a
        // helper.
        activity.super$onCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_chat_setting);
        // Example: a null or empty uid becomes "0", so friendId is 0.
        if (FP.empty(activity.uid)) {
            activity.uid = "0";
        }
        // A non-numeric uid such as "abc" is only logged, and friendId keeps its default of 0.
        try {
            activity.friendId = Long.parseLong(activity.uid);
        } catch (Exception e) {
            MLog.error("ChatSetting", "uid error", e);
        }
        // initView must run first because loadData sets visibility and content on views that
        // initView looks up.
        activity.initView();
        activity.loadData();
    }

    private void initView() {
        NavigationBar title = findViewById(R.id.navigate_bar);
        title.setTitle("聊天设置");
        userAvatar = findViewById(R.id.img_user_avatar);
        tvNick = findViewById(R.id.tv_nick);
        findViewById(R.id.ll_user_info).setOnClickListener(v -> {
            // Example: friendId 123 gives "/GVJump/Jump/user/user_info?uid=123&passed=1".
            Router.go(String.format("/GVJump/Jump/user/user_info?uid=%s&passed=%s", friendId, 1));
            // The profile view is counted with type "2" only when the target is not a friend.
            if (!CoreManager.getCore(IImFriendCore.class).isFriend(friendId))
                CoreManager.getStatisticCore().reportViewUserInfo(String.valueOf(friendId), "2");
        });

        // 删除好友
        llDelFriend = findViewById(R.id.ll_del_friend);
        llDelFriend.setOnClickListener(v -> {
            // Returns without showing the confirm dialog when checkNetToast returns false.
            if (!checkNetToast()) {
                return;
            }
            getDialogManager().showOkCancelDialog(getString(R.string.str_delete_friend_title), true, new ChatSettingActivity$Anon1(ChatSettingActivity.this));
        });
        findViewById(R.id.ll_report).setOnClickListener(v -> {
            isFromReport = true;
            // The report itself is sent later, by the Im1v1MsgsLoadedEvent subscriber in loadData,
            // once isFromReport is true.
            CoreFactory.getCore(Im1v1Core.class).query1v1MsgPage(friendId, 0L, -1L, 30L);
        });
    }

    @SuppressLint("CheckResult")
    private void loadData() {
        // Bound to DESTROY so the callback stops after the activity is destroyed, and observed on
        // the main thread because it updates views; a null result leaves mUserInfo unset.
        CoreManager.getCore(UserService.class).fetchUserInfo(friendId). compose(bindUntilEvent(ActivityEvent.DESTROY)). observeOn(AndroidSchedulers.mainThread()).subscribe(info-> {
            if (info != null) {
                mUserInfo = new UserInfo(info);
                FaceHelper.loadUserAvatar(mUserInfo, userAvatar);
                tvNick.setText(mUserInfo.nickName);
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any failure while fetching, of whatever kind, shows only the generic
                // network-error toast.
                SingleToastUtil.showToast(ChatSettingActivity.this.getResources().getString(com.lib_zxing.R.string.network_error));
            }
        });

        // Sets the starting visibility; the add and delete notifications change it later.
        if (CoreManager.getCore(IImFriendCore.class).isFriend(friendId)) {
            llDelFriend.setVisibility(View.VISIBLE);
        } else {
            llDelFriend.setVisibility(View.GONE);
        }
        RxBus.getDefault().register(Im1v1MsgsLoadedEvent.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Im1v1MsgsLoadedEvent>() {
                               @Override
                               public void accept(Im1v1MsgsLoadedEvent event) throws Exception {
                                   // Events that arrive while no report is pending are ignored.
                                   if (isFromReport) {
                                       isFromReport = false;
                                       report(event.getMsgs());
                                   }
                               }
                           },
                        Functions.emptyConsumer());
    }

    private void report(List<Im1v1MsgInfo> list) {
        ReportBuilder builder = new ReportBuilder().scene(YypReport.PbOffenceReportScene.S_IM).uid(friendId);
        for (Im1v1MsgInfo msgInfo : list) {
            // Only messages sent by the reported user are included, each keyed by its sequence id
            // as a string.
            if (msgInfo.getSendUid() == friendId) {
                builder.addItem(new ReportItem(YypReport.PbOffenceReportType.IM, "" + msgInfo.getSeqId(), YypReport.PbOffenceItemKey.K_IM_MSG, msgInfo.msgText));
            }
        }
        // Nickname and avatar are attached only after the profile fetch has succeeded.
        if (mUserInfo != null) {
            builder.addItem(new ReportItem(YypReport.PbOffenceReportType.WORD, YypReport.PbOffenceItemKey.K_USER_NICK, mUserInfo.nickName));
            builder.addItem(new ReportItem(YypReport.PbOffenceReportType.PHOTO, YypReport.PbOffenceItemKey.K_USER_LOGO, mUserInfo.iconUrl_144_144));
        }
        builder.build().offenceReportUser();
    }

    @Override
    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onDeleteFriendNotify(boolean success, long freiendUid, CoreError error) {
        // The row is hidden whenever the uid matches, even if the deletion failed; the comparison
        // is textual, so a uid of "007" would not match 7.
        if (uid.equals("" + freiendUid)) llDelFriend.setVisibility(View.GONE);
        if (success) SingleToastUtil.showToast("删除好友成功");
    }

    @Override
    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onAddFriendNotify(long friendUid, int type, ImFriendInfo friend) {
        // Shows the row again once this user becomes a friend, using the same textual uid match.
        if (uid.equals("" + friendUid)) llDelFriend.setVisibility(View.VISIBLE);
    }

    /**
     * Casting to the generic type T makes the compiler treat any Throwable as unchecked; the
     * RuntimeException return type lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static aspect body access to BaseActivity's onCreate.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}

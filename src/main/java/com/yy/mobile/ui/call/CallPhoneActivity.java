/*
 * Shows the outgoing-call waiting screen with the callee's avatar and name. It closes when the
 * call service reports a connected or idle state, when cancel is tapped, or after a no-answer
 * timeout. onCreate, onDestroy and the cancel click each pack the activity, their arguments and a
 * join point into an array and pass a closure over it to an aspect; the closure then calls the
 * matching static body method. onCreateBody reads the call id and callee uid from the intent
 * before the view, user info, timer and call-state subscription use them. onDestroyBody stops the
 * timer.
 */
package com.yy.mobile.ui.call;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.CallService;
import com.garvato.business.call.CallState;
import com.garvato.business.call.ConnectedState;
import com.garvato.business.call.ConnectingState;
import com.garvato.business.call.IdleState;
import com.garvato.business.chatroom.ChatRoomGroupService;
import com.garvato.business.im.Im1v1Core;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CallPhoneActivity extends BaseActivity  {

    private static final String TAG = "CallPhoneActivity";
    public static final String CALL_ID = "call_id";
    public static final String CALL_UID = "call_uid";
    private static JoinPoint.StaticPart onCreateStaticPart;
    private static JoinPoint.StaticPart onDestroyStaticPart;
    private static JoinPoint.StaticPart onClickStaticPart;
    private CircleImageView userIcon;
    private TextView tvName;
    private View btnCancel;
    /**
     * Number of timer ticks since startCallPhoneTime reset it to 0; only timeRunnable increments
     * it.
     */
    private int count = 0;
    /**
     * Call id and callee uid from the intent extras, 0 when absent; every report, cancel and
     * call-action message in this class uses them.
     */
    long id,beInviteUid;

    /**
     * Milliseconds between timer ticks, so one tick every 20 seconds.
     */
    private static int INTERVAL_TIME = 20000;
    /**
     * Each tick bumps count. Tick 1 (20 s) does nothing, tick 2 (40 s) shows a hint to try again
     * later, and tick 3 (60 s) reports no answer and finishes. The runnable reposts itself only
     * while count is below 3, so at most three ticks run.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            count++;

            if(count == 2){
                toast("对方手机可能不在身边，建议稍后再发起");
            }else if(count >= 3){
                finishCallPhone();
            }

            // Checked after the branches, so the tick that calls finishCallPhone schedules no
            // further tick.
            if (count < 3) {
                getHandler().postDelayed(timeRunnable, INTERVAL_TIME);
            }
        }
    };

    static {
        // The static parts must exist before any instance builds a join point from them in
        // onCreate, onDestroy or a click.
        initJoinPoints();
    }

    // Static join point descriptions handed to the lifecycle and click aspects.
    private static void initJoinPoints() {
        Factory factory = new Factory("CallPhoneActivity.java", CallPhoneActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.call.CallPhoneActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 73);
        onDestroyStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.yy.mobile.ui.call.CallPhoneActivity", "", "", "", "void"), 189);

        Factory clickFactory = new Factory("CallPhoneActivity.java", CallPhoneActivity.class);
        onClickStaticPart = clickFactory.makeSJP("method-execution",
                clickFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.call.CallPhoneActivity$2", "android.view.View",
                        "v", "", "void"), 95);
    }

    /**
     * Timeout path: reports no answer to the call service and sends the callee a "not connected"
     * call-action message before closing.
     */
    private void finishCallPhone(){
        toast("对方无应答");
        CoreManager.getCore(CallService.class).reportNoAnswer(id, beInviteUid);
        CoreManager.getCore(Im1v1Core.class).sendTextMsgWithAction(beInviteUid, "未接通", "MSG_ACTION_TYPE_CALL");
        finish();
    }

    private void initView() {
        userIcon = findViewById(R.id.img_icon);
        btnCancel = findViewById(com.lib_zxing.R.id.btn_cancel);
        tvName = findViewById(R.id.tv_name);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click filter aspect decides whether onClickBody runs.
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                ClickEventHook hook = ClickEventHook.aspectOf();
                // The order activity, view, join point must match the casts in
                // CallPhoneActivity$OnClickClosure.run.
                Object[] state = {CallPhoneActivity.this, v, joinPoint};
                hook.clickFilterHook(v, new CallPhoneActivity$OnClickClosure(state).linkClosureAndJoinPoint(69648));
            }
        });
    }

    /**
     * Cancel path, reached only when the click aspect runs the closure: it reports result code 1,
     * cancels the call, sends the callee a "cancelled" call-action message, then finishes. It is
     * static, so it works on the activity it is passed.
     */
    static final void onClickBody(CallPhoneActivity activity, View view, JoinPoint joinPoint) {
        CoreManager.getCore(StatisticReport.class).reportCallResult(1);
        CoreManager.getCore(CallService.class).cancelMyCall(activity.id, activity.beInviteUid);
        CoreManager.getCore(Im1v1Core.class).sendTextMsgWithAction(activity.beInviteUid, "已取消", "MSG_ACTION_TYPE_CALL");
        activity.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The lifecycle aspect runs onCreateBody.
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            // The order activity, bundle, join point must match the casts in
            // CallPhoneActivity$OnCreateClosure.run.
            Object[] state = {this, savedInstanceState, joinPoint};
            hook.onCreateAspect(this, new CallPhoneActivity$OnCreateClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect or onCreateBody threw, checked throwables included,
            // without wrapping them.
            throw sneakyThrow(throwable);
        }
    }

    static final void onCreateBody(CallPhoneActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Goes through superOnCreate because a static method cannot call super on the activity;
        // this must run before setContentView.
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_call_phone);

        // Without an intent, id and beInviteUid keep their field defaults of 0; a missing extra
        // also yields 0.
        if(activity.getIntent() != null){
            activity.id = activity.getIntent().getLongExtra(CALL_ID, 0);
            activity.beInviteUid = activity.getIntent().getLongExtra(CALL_UID, 0);
        }

        activity.initView();

        // User info is requested only when the called uid was read.
        if(activity.beInviteUid != 0){
            activity.requestUserInfo();
        }

        // The timer starts only after the extras are read, because its timeout path reports with
        // id and beInviteUid.
        activity.startCallPhoneTime();
        activity.registerCallState();
    }

    @Override
    protected void onDestroy() {
        try {
            // The lifecycle aspect runs onDestroyBody.
            JoinPoint joinPoint = Factory.makeJP(onDestroyStaticPart, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            // The order activity, join point must match the casts in
            // CallPhoneActivity$OnDestroyClosure.run.
            Object[] state = {this, joinPoint};
            hook.onDestroyAspect(this, new CallPhoneActivity$OnDestroyClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onDestroyBody(CallPhoneActivity activity, JoinPoint joinPoint) {
        activity.superOnDestroy();

        // Removing the pending tick keeps a closed screen, for example one closed after the call
        // connected, from later reporting no answer or sending the "not connected" message.
        activity.getHandler().removeCallbacks(activity.timeRunnable);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so a checked throwable passes
        // without a throws clause. The method never returns; callers write throw only so the block
        // ends there.
        throw (T) thrown;
    }

    /**
     * Gives the static body methods access to the superclass lifecycle calls.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void superOnDestroy() {
        super.onDestroy();
    }

    private void registerCallState(){

        // The subscription is tied to the activity through bindToLifecycle, and states are
        // observed on the main thread, so toast and finish run there.
        CoreManager.getCore(CallService.class)
                .getPhoneStateFlow()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CallState>() {
                       @Override
                       public void accept(CallState callState) throws Exception {
                           // Connecting only shows a toast. Connected reports result code 0, shows
                           // a toast and closes. Idle closes without a report, and any other state
                           // is ignored.
                           if(callState instanceof ConnectingState){
                               //正在接通
                               toast("正在接通..");
                           }else if (callState instanceof ConnectedState){
                               //接通
                               CoreManager.getCore(StatisticReport.class).reportCallResult(0);
                               toast("接听成功");
                               CallPhoneActivity.this.finish();
                           }else if(callState instanceof IdleState){
                               CallPhoneActivity.this.finish();
                           }
                       }
                   }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A stream error reports result code 3 and is logged, but the screen stays
                        // open.
                        CoreManager.getCore(StatisticReport.class).reportCallResult(3);
                        MLog.error(TAG,"registerCallState",throwable);
                    }
                }
                );

    }


    @SuppressLint("CheckResult")
    private void requestUserInfo() {
        // A one-element set holding only the callee uid.
        Set<Long> uids = new HashSet<>(1);
        uids.add(beInviteUid);
        // The query is bound until DESTROY and fails if no result comes within 10 seconds. Errors,
        // the timeout included, are only logged, so the default avatar and name stay.
        CoreManager.getCore(ChatRoomGroupService.class)
                .queryUserInfos(uids)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<UserInfo>>() {
                    @Override
                    public void accept(List<UserInfo> userInfos) throws Exception {
                        // Only the first user is used; an empty list or a null first entry leaves
                        // the views unchanged.
                        if (!FP.empty(userInfos) && userInfos.get(0) != null) {
                            UserInfo info = userInfos.get(0);

                            FaceHelper.loadFaceWithPlaceholder(info.iconUrl, info.iconIndex, FaceHelper.FaceType.FriendFace, userIcon, com.ixnofen.R.drawable.icon_default_portrait_online);
                            tvName.setText(info.nickName);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "requestUserInfo throwable: %s", throwable);
                    }
                });
    }

    private void startCallPhoneTime() {
        // Resets count so a fresh run gets all three ticks, the first one interval after this
        // call, at 20 seconds.
        count = 0;
        getHandler().postDelayed(timeRunnable, INTERVAL_TIME);
    }

    @Override
    public void initTheme() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decorView = window.getDecorView();
        // Content is laid out under a transparent status bar and stays stable when the system bars
        // change.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

    }
    @Override
    public void onBackPressed() {
        // Back is swallowed, so the screen ends only through cancel, the timeout or a call-state
        // change.
        MLog.debug(TAG, "disable back");
    }

}

/*
 * A developer test screen. onCreate builds a JoinPoint and hands ActivityLifeHook.onCreateAspect
 * an ActivityOnCreateClosure, and onCreateBody calls the base onCreate, inflates the layout and
 * wires each button to a lambda or a listener class. Several of those listeners call back into the
 * package-private helpers here (finishAndJoinChannel, finishAndRelaunch, method1,
 * updateCrashButtonText). The sticky-event buttons share stickyCount and disposable between taps.
 */
package com.test;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Debug;
import android.widget.Button;
import android.widget.EditText;

import com.almefen.zhuiyin.R;
import com.yy.mobile.crash.ExceptionCatch;
import com.yy.mobile.router.Router;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.utils.NormalHandler;
import com.yy.mobilevoice.common.proto.YypTemplateUser;
import com.garvato.business.MainThreadDispatcher;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import org.aspectj.lang.JoinPoint;

public class TestActivity extends BaseActivity {

    /**
     * Assigned in onCreateBody before updateCrashButtonText is first called, which dereferences
     * it.
     */
    Button crashEnableButton ;
    /**
     * Holds the latest sticky-event subscription so the next subscribe tap can dispose it first.
     */
    Disposable disposable ;

    // Actual onCreate work, run through ActivityOnCreateClosure once ActivityLifeHook proceeds
    static final void onCreateBody(TestActivity activity, Bundle savedInstanceState, JoinPoint jp) {
        // onCreateBody is static and cannot call super directly, so it goes through superOnCreate.
        // Android throws SuperNotCalledException if super.onCreate is skipped, and it runs before
        // any view lookup.
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_test);
        activity.findViewById(R.id.btn_test_pb).setOnClickListener(v -> {
            // This requests the logged-in user's detail with the default timeout and only logs
            // success or failure on the main thread; the result itself is discarded.
            CoreManager.getCore(PbService.class).requestWithDefaultTimeout(
                    new PbRequest(YypTemplateUser.YypGetUserDetailReq.newBuilder()
                            .setUid(CoreManager.getAuthCore().getUserId()).build())
            ).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            result -> MLog.info("TestActivity", "YypGetUserDetailReq suc: "), error -> MLog.info("TestActivity", "YypGetUserDetailReq err: ")
                    );


        });

        activity.findViewById(R.id.btn_test1).setOnClickListener(v -> {

        });

        activity.findViewById(R.id.btn_start_teenager_lock).setOnClickListener(v -> {
            Router.go("/GVJump/Jump/user/teenager_lock");
        });

        activity.findViewById(R.id.btn_test2).setOnClickListener(v -> {

        });

        activity.findViewById(R.id.btn_test3).setOnClickListener(v -> {

            int i = 10000;
            // With i = 10000, the route becomes /GVJump/Dialog/charge?price=10000.
            Router.go(String.format("/GVJump/Dialog/charge?price=%s", i));
        });


        // Two seconds after creation, the binding check runs on the activity's handler whether or
        // not any button is pressed.
        activity.getHandler().postDelayed(() -> {
            CoreManager.getCore(IAuthCore.class).thirdPartHadBinding();
        }, 2000);

        activity.findViewById(R.id.btn_test4).setOnClickListener(v -> {
            MLog.info("tester", "发送粘性事件:" + activity.stickyCount);
            // The message text carries the current count before it is incremented. The first tap
            // sends a message ending in 1 and leaves stickyCount at 2.
            RxUtils.instance().pushStick(StickyMessage.class.getSimpleName(), activity.new StickyMessage("测试粘性事件" + activity.stickyCount));
            activity.stickyCount++;
        });


        activity.findViewById(R.id.btn_test5).setOnClickListener(v -> {
            MLog.info("tester", "注册事件:" + activity.stickyCount);
            // Disposing the previous subscription first means repeated taps keep only one observer
            // instead of stacking duplicate deliveries.
            if (activity.disposable != null) {
                activity.disposable.dispose();
            }
            // The observer is bound to the activity lifecycle and delivered on
            // the main thread.
            activity.disposable = RxUtils.instance().<StickyMessage>addObserverStick(StickyMessage.class.getSimpleName())
                    .compose(activity.bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TestEventSubscriber(activity));
        });
        activity.findViewById(R.id.btn_crash).setOnLongClickListener(new MainThreadCrashListener(activity));
        activity.findViewById(R.id.btn_crash_thread).setOnLongClickListener(new ChildThreadCrashListener(activity));
        // The field must be set before updateCrashButtonText, which reads it.
        activity.crashEnableButton = activity.findViewById(R.id.btn_crash_enable);
        activity.updateCrashButtonText();

        activity.crashEnableButton.setOnLongClickListener(new ExceptionCatchToggleListener(activity));

        activity.findViewById(R.id.btn_global_notice_dialog).setOnClickListener(new OpenWebViewClickListener(activity));
        activity.findViewById(R.id.btn_test_prop).setOnClickListener(new ClearPropCacheClickListener(activity));
        activity.findViewById(R.id.btn_test_enter_from).setOnClickListener(new SendVoiceMessageClickListener(activity));
        activity.findViewById(R.id.btn_push_logs).setOnClickListener(new UploadLogsClickListener(activity));
        activity.findViewById(R.id.btn_video_player).setOnClickListener(new JumpVideoPlayerClickListener(activity));
        activity.findViewById(R.id.btn_push_dynamic).setOnClickListener(new PushDynamicClickListener(activity));
        activity.findViewById(R.id.btn_send_gif).setOnClickListener(v -> {
            activity.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new TestSendGifFragment(), "gif_fragment")
                    .addToBackStack("gif_fragment")
                    .commitAllowingStateLoss();
        });

        activity.findViewById(R.id.btn_thread_sleep).setOnClickListener(new ThreadSleepClickListener(activity));

        activity.findViewById(R.id.btn_join_channel_test).setOnClickListener(new JoinChannelTestClickListener(activity));

        activity.findViewById(R.id.btn_image_test).setOnClickListener(new ImageTestClickListener(activity));

        final EditText sidEditText = activity.findViewById(R.id.ed_join_channel_real);
        // This prefills the last id that JoinChannelClickListener saved after a successful parse;
        // it is empty on first use.
        sidEditText.setText(CommonPref.instance().getString("last_join_sid", ""));
        activity.findViewById(R.id.btn_join_channel_real).setOnClickListener(new JoinChannelClickListener(activity, sidEditText));

        activity.findViewById(R.id.btn_test_anr).setOnClickListener(new AnrTestClickListener(activity));
        activity.findViewById(R.id.btn_dump_heap).setOnClickListener(v -> {
            // The heap dump runs on a new thread so the dump itself does not block the main
            // thread.
            new Thread(() -> {
                try {
                    // The file lands at <filesDir>/<package>.<millis>.hprof, so each dump gets a
                    // new name.
                    Debug.dumpHprofData(activity.getFilesDir().getAbsolutePath() + "/" + activity.getApplicationContext().getPackageName() + "." + System.currentTimeMillis() + ".hprof");
                    // DumpDoneRunnable is posted only after a successful dump; an IOException only
                    // prints its stack trace.
                    NormalHandler.INSTANCE.post(new DumpDoneRunnable(activity));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }).start();
        });
        final EditText invalidTimeEditText = activity.findViewById(R.id.ed_shot_screen_invalid_time);
        activity.findViewById(R.id.btn_shot_screen_invalid_time).setOnClickListener(new InvalidTimeClickListener(activity, invalidTimeEditText));
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        // The try wraps the hook call so any Throwable it raises, checked or not, is rethrown
        // unchanged through sneakyThrow.
        try {
            JoinPoint jp = Factory.makeJP(joinPoint,this,this,savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            // The slot order (activity, bundle, join point) is what ActivityOnCreateClosure is
            // given as its state.
            Object[] temp = new Object[3];
            temp[0] = this;
            temp[1] = savedInstanceState;
            temp[2] = jp;
            hook.onCreateAspect(this,new ActivityOnCreateClosure(temp).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw statement is never reached. It only lets
            // onCreate compile without declaring Throwable.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The label reflects ExceptionCatch's current intercept state and is refreshed after the
     * toggle listener changes it.
     */
    final void updateCrashButtonText() {
        if (ExceptionCatch.getInstance().isRealIntercept()) {
            crashEnableButton.setText("长按关闭异常拦截(已开启)");
        } else {
            crashEnableButton.setText("长按开起异常拦截(已关闭)");
        }
    }

    /**
     * Sleeps 400 ms on the caller's thread; ThreadSleepClickListener calls it from a click, so the
     * main thread stalls that long.
     */
    public void method1() {
        try {
            Thread.sleep(400);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    final void finishAndJoinChannel(long sid) {
        // The activity finishes first, and the channel join runs one second later through
        // MainThreadDispatcher, so it does not depend on this activity still being alive.
        finish();
        MainThreadDispatcher.postDelayed(new ChannelJoinLeaveRunnable(sid), 1000);
    }

    final void finishAndRelaunch() {
        // As in finishAndJoinChannel, the activity finishes first and ChannelRoomAutoClickRunnable
        // is posted to run one second later.
        finish();
        MainThreadDispatcher.postDelayed(new ChannelRoomAutoClickRunnable(), 1000);
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, including checked ones, is thrown as
     * is. The RuntimeException return type only lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This is the bridge that lets the static onCreateBody reach BaseActivity.onCreate.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    /**
     * The static part describing onCreate's execution, assigned once by the static initializer
     * below and used to build each onCreate JoinPoint.
     */
    private static JoinPoint.StaticPart joinPoint ;

    private static void initJoinPoint() {
        Factory factory = new Factory(
        "TestActivity.java", TestActivity.class);
        joinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("4", "onCreate", "com.test.TestActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 70);
    }

    static {
        initJoinPoint();
    }

    /**
     * This is an inner class, so instances need an enclosing activity, which is why onCreateBody
     * creates them with activity.new StickyMessage.
     */
    public class StickyMessage {
        public String message ;
        public StickyMessage(String message){
            this.message = message ;
        }
    }

    /**
     * Starts at 1 and only grows, once per sticky-event push.
     */
    private int stickyCount = 1 ;
}

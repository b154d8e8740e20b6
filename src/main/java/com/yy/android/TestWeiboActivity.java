/*
 * Test screen for the share SDK whose creation and clicks both go through aspects. onCreate and
 * onClick each build a join point, pack this activity, the argument and that join point into a
 * closure, and pass it to ActivityLifeHook or ClickEventHook. The creation body sets the layout,
 * wires five buttons to their own listeners and initializes ShareSDKModel with the application
 * context. The click body is empty.
 */
package com.yy.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.yy.android.sharesdk.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TestWeiboActivity extends Activity implements View.OnClickListener {
    /**
     * Both static parts are filled once by the static initializer, before any lifecycle or click
     * call builds a join point from them.
     */
    private static JoinPoint.StaticPart onCreatePart = null;
    private static JoinPoint.StaticPart onClickPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TestWeiboActivity.java", TestWeiboActivity.class);
        onCreatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.yy.android.TestWeiboActivity", "android.os.Bundle", "savedInstanceState", "",
                "void"), 30);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.android.TestWeiboActivity", "android.view.View", "v", "", "void"), 162);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        // The closure carries this activity, the view and the join point, in that order, to
        // clickFilterHook.
        hook.clickFilterHook(v, new TestWeiboActivityClosure2(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreatePart, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            // The state order (activity, bundle, join point) is the order onCreateBody takes its
            // arguments.
            hook.onCreateAspect(this, new TestWeiboActivityClosure1(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            // rethrow never returns, so a checked throwable from the aspect leaves onCreate as it
            // is, not wrapped.
            throw rethrow(throwable);
        }
    }

    // Original onCreate body, invoked through the lifecycle aspect's closure
    static final void onCreateBody(TestWeiboActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // The superclass onCreate runs first, as Activity requires, before the layout is set and
        // the views are looked up.
        activity.superOnCreate(savedInstanceState);
        // The views looked up below exist only after this layout is inflated.
        activity.setContentView(R.layout.test_weibo_activity);
        activity.findViewById(R.id.share).setOnClickListener(new TestWeiboShareClickListener(activity));// 发送到分享
        activity.findViewById(R.id.share2).setOnClickListener(new MicCardClickListener(activity));
        activity.findViewById(R.id.authorize).setOnClickListener(new QZoneClickListener(activity));// 授权
        activity.findViewById(R.id.remove_authorize).setOnClickListener(new SinaRemoveAccountClickListener(activity));// 取消授权
        activity.findViewById(R.id.isValid).setOnClickListener(new ToastShowAdvice(activity));// 判断用户是否授权
        // The share SDK starts with the application context from BasicConfig, not the activity,
        // after the buttons are wired.
        ShareSDKModel.getInstance().initShareSDK(BasicConfig.getInstance().getAppContext());
    }

    /**
     * Empty, so a click that reaches this body through the hook does nothing.
     */
    static final void onClickBody(TestWeiboActivity activity, View v, JoinPoint joinPoint) {

    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable passes out without being wrapped.
        throw (T) thrown;
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}

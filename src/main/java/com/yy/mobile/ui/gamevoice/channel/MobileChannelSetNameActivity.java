/*
 * Screen for editing a channel name. onCreate and onDestroy pass closures to ActivityLifeHook, and
 * those closures call the static onCreateBody and onDestroyBody, which reach the framework through
 * the superOnCreate and superOnDestroy bridges. onCreateBody builds the title bar, then binds
 * mEdName, prefills it from the "channelName" extra and attaches the watcher that gates the
 * confirm text. The listener classes and the IGameVoiceClient callbacks share mEdName and
 * mTitleBar. A confirm either returns the name with result 456 or waits for
 * updateMobileChannelInfo to return it with 500.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.content.Intent;
import android.os.Bundle;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.widget.EditTextWithClear;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.common.core.CoreClientListener;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class MobileChannelSetNameActivity extends BaseActivity {

    /**
     * Static join-point descriptors built once in preClinit and passed to Factory.makeJP on every
     * lifecycle call.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint;
    private static JoinPoint.StaticPart onDestroyJoinPoint;

    /**
     * Read by the watcher and both click listeners; null until onCreateBody assigns it.
     */
    EditTextWithClear  mEdName;

    SimpleRightTextTitleBar mTitleBar;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("MobileChannelSetNameActivity.java", MobileChannelSetNameActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.gamevoice.channel.MobileChannelSetNameActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 31);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.yy.mobile.ui.gamevoice.channel.MobileChannelSetNameActivity", "", "", "", "void"), 71);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        mTitleBar = (SimpleRightTextTitleBar) findViewById(R.id.id_mobilechannel_title_bar);
        mTitleBar.setTitlte("频道名称");
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new MobileChannelSetNameActivity$2(this));
        mTitleBar.setRightText("确定", new MobileChannelSetNameActivity$3(this));
        // The confirm text starts disabled; only the text watcher enables it, once the field holds
        // non-empty filtered text.
        mTitleBar.getRightText().setEnabled(false);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateMobileChannelInfo(MobileChannelInfo mobileChannelInfo) {
        Intent intent = new Intent();
        String channelName = mEdName.getText().toString().trim();
        intent.putExtra("channelName", channelName);
        setResult(500, intent);
        finish();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void notifyChangeMobileChannelNameError(){
        toast("修改频道名称时发生异常,请稍后再试");
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void notifyChangeMobileChannelNameFail(){
        toast("修改频道名称失败");
    }

    /**
     * Order matters: initTitleBar must run before the watcher is attached, because the watcher
     * touches mTitleBar. The watcher is attached before setText, so a prefilled name already
     * enables the confirm text.
     */
    static final void onCreateBody(MobileChannelSetNameActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_gamevoice_mobilechannel_set_name);

        activity.initTitleBar();

        activity.mEdName = (EditTextWithClear) activity.findViewById(R.id.edit_name);
        activity.mEdName.addTextChangedListener(new MobileChannelSetNameActivity$1(activity));
        String channelName = activity.getIntent().getStringExtra("channelName");
        // With no usable extra the field stays empty and the confirm text stays disabled.
        if (!StringUtils.isNullOrEmpty(channelName)) {
            activity.mEdName.setText(channelName);
            // Moves the cursor to the end of the prefilled name, for example to position 5 for a
            // five-character name.
            activity.mEdName.setSelection(activity.mEdName.length());
        }
    }

    static final void onDestroyBody(MobileChannelSetNameActivity activity, JoinPoint joinPoint) {
        activity.superOnDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes a closure holding this activity, the Bundle and a join point to
        // ActivityLifeHook.onCreateAspect; onCreateBody and super.onCreate run only when the hook
        // runs that closure.
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            hook.onCreateAspect(this, new MobileChannelSetNameActivity$CreateClosure(new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            // Anything the hook throws, checked or not, propagates unchanged instead of being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            hook.onDestroyAspect(this, new MobileChannelSetNameActivity$DestroyClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable from the woven lifecycle calls without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Private bridge, because the static onCreateBody cannot call super.onCreate itself.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void superOnDestroy() {
        super.onDestroy();
    }
}

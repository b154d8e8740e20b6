/*
 * Shows which backend environment the app uses and switches between production and test. onCreate
 * does not run its body directly: it hands ActivityLifeHook a closure, whose run calls
 * onCreateAroundBody0, which invokes BaseActivity.onCreate, inflates the layout and labels the
 * title. The two change methods set five Env settings together, update the title and restart the
 * app.
 */
package com.yy.mobile.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.garvato.business.Env;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SimpleEnvSettingActivity extends BaseActivity {

    private TextView mTitleTv;

    public void changeProduct(final View view) {
        Env.getInstance().setUriSetting(Env.UriSetting.Product);
        Env.getInstance().setSvcBroadCastSetting(Env.SvcBroadCastSetting.Product);
        Env.getInstance().setSvcSetting(Env.SvcSetting.Product);
        // The revenue setting takes a SvcSetting value, not a type of its own.
        Env.getInstance().setRevenueSetting(Env.SvcSetting.Product);
        Env.getInstance().setPbRequestSetting(Env.PbRequestSetting.Product);
        mTitleTv.setText("当前环境：正式");
        restartApp(getString(R.string.env_setting_change_product_suc));
    }

    public void changeTest(final View view) {
        Env.getInstance().setUriSetting(Env.UriSetting.Test);
        Env.getInstance().setSvcBroadCastSetting(Env.SvcBroadCastSetting.Test);
        Env.getInstance().setSvcSetting(Env.SvcSetting.Test);
        Env.getInstance().setRevenueSetting(Env.SvcSetting.Test);
        Env.getInstance().setPbRequestSetting(Env.PbRequestSetting.Test);
        mTitleTv.setText("当前环境：测试");
        restartApp(getString(R.string.env_setting_change_test_suc));
    }

    /**
     * Built once in the static block and shared by every onCreate call to describe that method's
     * execution.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint;

    static {
        initAspectFactory();
    }

    private static void initAspectFactory() {
        Factory joinPointFactory = new Factory("SimpleEnvSettingActivity.java", SimpleEnvSettingActivity.class);
        onCreateJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.setting.SimpleEnvSettingActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 17);
    }


    static final void onCreateAroundBody0(SimpleEnvSettingActivity simpleEnvSettingActivity, Bundle savedInstanceState, JoinPoint joinPoint) {
        simpleEnvSettingActivity.superOnCreate(savedInstanceState);
        simpleEnvSettingActivity.setContentView(R.layout.activity_simple_env_setting);
        simpleEnvSettingActivity.mTitleTv = simpleEnvSettingActivity.findViewById(R.id.title_tv);
        // Only the service setting decides the label; any value other than Product or Test shows
        // the development label, even if the other four settings differ.
        if (Env.getInstance().getSvcSetting() == Env.SvcSetting.Product) {
            simpleEnvSettingActivity.mTitleTv.setText("当前环境：正式");
        } else if (Env.getInstance().getSvcSetting() == Env.SvcSetting.Test) {
            simpleEnvSettingActivity.mTitleTv.setText("当前环境：测试");
        } else {
            simpleEnvSettingActivity.mTitleTv.setText("当前环境：开发");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint makeJP = Factory.makeJP(onCreateJoinPoint, (Object) this, (Object) this, savedInstanceState);
            ActivityLifeHook aspectOf = ActivityLifeHook.aspectOf();
            // Order matters: the closure reads this array by index, activity first, then the
            // bundle, then the join point.
            Object[] objArr = new Object[3];
            int i = 0;
            objArr[i++] = this;
            objArr[i++] = savedInstanceState;
            objArr[i++] = makeJP;
            aspectOf.onCreateAspect(this, new SimpleEnvSettingActivity$AjcClosure1(objArr).linkClosureAndJoinPoint(69904));

        } catch (Throwable th) {
            // Passes any throwable from the aspect upward unwrapped, since onCreate cannot declare
            // checked exceptions.
            throw rethrow(th);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Lets the static body reach BaseActivity.onCreate, which it cannot call through super itself.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

package com.yy.udbauth.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.udbauth.ui.fragment.UdbAuthBaseFragment;
import com.yy.udbauth.ui.tools.ActivityStack;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Hosts one account screen: the fragment named by EXTRA_FRAGMENT_CLASS, given the intent's extras
 * as arguments. onCreate and onDestroy go through the activity life-cycle hook like the app's other
 * activities.
 */
public class UdbAuthActivity extends FragmentActivity {
    public static final String EXTRA_FRAGMENT_CLASS = "extra_fragment_class";
    private static final int CONTAINER_ID = View.generateViewId();

    private static JoinPoint.StaticPart onCreateStaticPart;
    private static JoinPoint.StaticPart onDestroyStaticPart;

    static {
        Factory factory = new Factory("UdbAuthActivity.java", UdbAuthActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.yy.udbauth.ui.activity.UdbAuthActivity",
                        "android.os.Bundle", "bundle", "", "void"), 40);
        onDestroyStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.yy.udbauth.ui.activity.UdbAuthActivity",
                        "", "", "", "void"), 60);
    }

    protected Fragment mCurrFragment;
    protected Class<?> mFragmentClassName;
    ProgressDialog mProgressDialog;

    public Class<?> getFragmentClass() {
        return mFragmentClassName;
    }

    static final void onCreateAroundBody(UdbAuthActivity activity, Bundle bundle, JoinPoint joinPoint) {
        activity.superOnCreate(bundle);
        FrameLayout container = new FrameLayout(activity);
        container.setId(CONTAINER_ID);
        activity.setContentView(container);
        ActivityStack.push(activity);
        String className = activity.getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS);
        if (className != null) {
            try {
                activity.mFragmentClassName = Class.forName(className);
            } catch (ClassNotFoundException e) {
                activity.finish();
                return;
            }
        }
        if (bundle == null && activity.mFragmentClassName != null && Fragment.class.isAssignableFrom(activity.mFragmentClassName)) {
            try {
                Fragment fragment = (Fragment) activity.mFragmentClassName.newInstance();
                fragment.setArguments(activity.getIntent().getExtras());
                activity.showFragment(fragment);
            } catch (Exception e) {
                activity.finish();
            }
        }
    }

    static final void onDestroyAroundBody(UdbAuthActivity activity, JoinPoint joinPoint) {
        ActivityStack.remove(activity);
        if (activity.mProgressDialog != null && activity.mProgressDialog.isShowing()) {
            activity.mProgressDialog.dismiss();
        }
        activity.superOnDestroy();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, bundle);
            Object[] state = {this, bundle, joinPoint};
            ActivityLifeHook.aspectOf().onCreateAspect(this, new OnCreateAroundClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onDestroyStaticPart, this, this);
            Object[] state = {this, joinPoint};
            ActivityLifeHook.aspectOf().onDestroyAspect(this, new OnDestroyAroundClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private void superOnDestroy() {
        super.onDestroy();
    }

    protected void showFragment(Fragment fragment) {
        mCurrFragment = fragment;
        getSupportFragmentManager().beginTransaction().replace(CONTAINER_ID, fragment).commitAllowingStateLoss();
    }

    /** Shows the progress dialog with this message, or hides it when message is null. */
    public void showProgress(String message, DialogInterface.OnCancelListener cancelListener) {
        runOnUiThread(new ShowProgressRunnable(this, message, cancelListener));
    }

    @Override
    public void onBackPressed() {
        if (mCurrFragment instanceof UdbAuthBaseFragment && ((UdbAuthBaseFragment) mCurrFragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}

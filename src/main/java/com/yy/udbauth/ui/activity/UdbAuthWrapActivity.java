/*
 * Routes onCreate and onDestroy through ActivityLifeHook advice. Each lifecycle method builds a
 * JoinPoint from a static part made once at class load, packs the activity and arguments into a
 * state array and passes a closure to the hook. When the advice proceeds, the closure calls a
 * static around-body that first runs the superclass method through a private bridge. The create
 * body then adds a register or SMS-login fragment and restyles the back button; the destroy body
 * dismisses the progress dialog.
 */
package com.yy.udbauth.ui.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.log.MLog;
import com.yy.udbauth.ui.fragment.RegisterWrapFragment;
import com.yy.udbauth.ui.fragment.SmsLoginWrapFragment;
import com.ixnofen.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@DontProguardClass
public class UdbAuthWrapActivity extends UdbAuthActivity {
    public static final String EXTRA_MOBILE = "extra_mobile";
    public static final String EXTRA_COUNTRY_NUM = "extra_country_num";
    public static final String EXTRA_STEP = "extra_step";
    /**
     * Shared by every instance; each onCreate and onDestroy call builds its JoinPoint from these.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    private static JoinPoint.StaticPart onDestroyStaticPart = null;

    static {
        initStaticParts();
    }

    // Describes the onCreate/onDestroy executions handed to ActivityLifeHook.
    private static void initStaticParts() {
        Factory factory = new Factory("UdbAuthWrapActivity.java", UdbAuthWrapActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.yy.udbauth.ui.activity.UdbAuthWrapActivity",
                        "android.os.Bundle", "bundle", "", "void"), 27);
        onDestroyStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.yy.udbauth.ui.activity.UdbAuthWrapActivity",
                        "", "", "", "void"), 54);
    }

    /**
     * Runs only when the hook's advice proceeds. mCurrFragment and mFragmentClassName are read
     * after the superclass onCreate has run, a fragment is added only if none is current, and the
     * class match is by reference.
     */
    static final void onCreateAroundBody(UdbAuthWrapActivity activity, Bundle paramBundle, JoinPoint joinPoint) {
        activity.superOnCreate(paramBundle);
        if ((activity.mCurrFragment == null) && (activity.mFragmentClassName != null) && activity.mFragmentClassName == RegisterWrapFragment.class) {
            // Only the register fragment receives the intent extras; with no extras it is shown
            // without arguments.
            Bundle mBundle = activity.getIntent().getExtras();

            Fragment mFragment = new RegisterWrapFragment();
            if (mBundle != null) {
                mFragment.setArguments(mBundle);
                MLog.info("xiaoming", "RegisterWrapUtils setArguments");
            }
            activity.showFragment(mFragment);
        } else if ((activity.mCurrFragment == null) && (activity.mFragmentClassName != null) && activity.mFragmentClassName == SmsLoginWrapFragment.class) {

            Fragment mFragment = new SmsLoginWrapFragment();
            activity.showFragment(mFragment);
        }
        // The back button may be absent from the layout, in which case findViewById returns null
        // and the restyle is skipped.
        ImageButton mImageButton = (ImageButton) activity.findViewById(R.id.ua_titlebar_back);
        if (mImageButton != null) {
            mImageButton.setImageResource(com.almefen.zhuiyin.R.drawable.icon_nav_back);
            mImageButton.setScaleType(ImageView.ScaleType.CENTER);
        }
    }

    /**
     * The superclass teardown runs before the dialog is dismissed; dismiss is called whenever a
     * dialog exists, shown or not.
     */
    static final void onDestroyAroundBody(UdbAuthWrapActivity activity, JoinPoint joinPoint) {
        activity.superOnDestroy();
        if (activity.mProgressDialog != null) {
            activity.mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        try {
            // Target and this are both the activity; the Bundle is the single argument recorded.
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, paramBundle);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, paramBundle, joinPoint};
            hook.onCreateAspect(this, new WrapOnCreateClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onDestroyStaticPart, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, joinPoint};
            hook.onDestroyAspect(this, new WrapOnDestroyClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave a method that declares none; the
        // return type exists only so callers can write throw.
        throw (T) thrown;
    }

    // Lets the static around-bodies reach the superclass implementations.
    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private void superOnDestroy() {
        super.onDestroy();
    }

}

/*
 * Shows the contacts screen by hosting a ContactsFragment in a container. onCreate does not do its
 * setup directly. It builds a join point from the static part made in the class initializer, then
 * hands ActivityLifeHook a closure over onCreateBody. That body calls the superclass onCreate,
 * sets the layout and installs the fragment. Checked exceptions from the advice escape undeclared
 * through rethrow.
 */
package com.yy.mobile.ui.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.contacts.ContactsFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 联系人
 */
public class ContactsActivity extends BaseActivity {

    private Fragment mFragment;
    /**
     * Describes the onCreate execution for join points; the static initializer fills it before any
     * instance can reach onCreate.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The real body runs inside ActivityLifeHook's onCreate advice
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            // The array order must match the casts in the closure's run: activity, bundle, join
            // point.
            ActivityLifeHook.aspectOf().onCreateAspect(this, new ContactsActivity$OnCreateClosure(new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Static so the closure can call it; if the advice never proceeds, none of this setup runs.
     */
    static final void onCreateBody(ContactsActivity contactsActivity, Bundle savedInstanceState, JoinPoint joinPoint){
        contactsActivity.superOnCreate(savedInstanceState);
        contactsActivity.setContentView(R.layout.activity_contacts);
        contactsActivity.initFragment();
    }

    private void initFragment() {
        // replace removes any fragment already in fl_container, so a recreated activity ends with
        // a single fresh fragment; commitAllowingStateLoss avoids the exception after state is
        // saved, but the commit may then be lost.
        mFragment = ContactsFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, mFragment, ContactsFragment.class.getName())
                .commitAllowingStateLoss();
    }

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ContactsActivity.java", ContactsActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.home.ContactsActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 22);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged; the return type lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Gives the static body a way to reach super.onCreate, which only an instance method can call.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}

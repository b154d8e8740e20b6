/*
 * Click listener in TestSendGifFragment that opens TestFollowListFragment. onClick wraps the click
 * in a FollowListClickClosure and passes it to ClickEventHook.clickFilterHook, and openFollowList
 * runs only when the hook proceeds that closure.
 */
package com.test;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class FollowListClickListener implements View.OnClickListener {
    final TestSendGifFragment fragment;
    final View view;

    FollowListClickListener(TestSendGifFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }


    /**
     * Shared static part for every click's JoinPoint. It is assigned by the static initializer,
     * which runs before any instance exists to receive a click.
     */
    private static JoinPoint.StaticPart joinPoint;

    private static void initJoinPoint() {
        Factory factory = new Factory(
                "TestSendGifFragment.java", FollowListClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.test.TestSendGifFragment$5", "android.view.View", "v", "", "void"), 141);
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(android.view.View v) {
        JoinPoint jp = Factory.makeJP(joinPoint,this,this,v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The slot order (listener, view, join point) must match the casts in
        // FollowListClickClosure.run.
        Object[] temp = new Object[3];
        temp[0] = this;
        temp[1] = v;
        temp[2] = jp;
        hook.clickFilterHook(v,new FollowListClickClosure(temp).linkClosureAndJoinPoint(69648));
    }

    static final void openFollowList(FollowListClickListener listener, View v, JoinPoint jp) {
        TestFollowListFragment fragment = new TestFollowListFragment();
        // The new fragment's callback is built from this listener.
        fragment.setCallback(new FollowListCallback(listener));
        // The fragment is added over android.R.id.content under the tag test_container and put on
        // the back stack, so Back removes it. commitAllowingStateLoss does not throw once the
        // activity state is saved, but the transaction may then be lost on restore.
        listener.fragment.getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(android.R.id.content, fragment, "test_container")
                .addToBackStack("test_container")
                .commitAllowingStateLoss();
    }

}

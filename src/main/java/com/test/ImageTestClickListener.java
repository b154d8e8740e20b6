/*
 * Click listener on TestActivity that opens TestImageActivity. onClick wraps itself, the view and
 * a new JoinPoint in an ImageTestClickClosure for ClickEventHook.clickFilterHook, and
 * openImageActivity runs only if the hook proceeds it.
 */
package com.test;

import android.content.Intent;
import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class ImageTestClickListener implements View.OnClickListener {
    final TestActivity activity;

    ImageTestClickListener(TestActivity activity) {
        this.activity = activity;
    }


    /**
     * Assigned once in the static initializer and reused for every click's JoinPoint.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory(
                "TestActivity.java", ImageTestClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.test.TestActivity$13", "android.view.View", "v", "", "void"), 272);
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(joinPoint,this,this,v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The slot order must match the casts in ImageTestClickClosure.run: listener, then view,
        // then join point.
        Object[] temp = new Object[3];
        temp[0] = this;
        temp[1] = v;
        temp[2] = jp;
        hook.clickFilterHook(v,new ImageTestClickClosure(temp).linkClosureAndJoinPoint(69648));
    }

    static final void openImageActivity(ImageTestClickListener listener, View v, JoinPoint jp) {
        // The explicit intent uses the stored activity both as context and as the starter; the
        // view and join point are not used.
        listener.activity.startActivity(new Intent(listener.activity, TestImageActivity.class));
    }

}

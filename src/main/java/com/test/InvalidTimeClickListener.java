/*
 * Click handler that, once ClickEventHook lets the click through, reads a time limit from the
 * bound EditText and passes it to the ShotScreenManager singleton. onClick wraps the listener,
 * view and a fresh join point into an InvalidTimeClickClosure; applyInvalidTime is the body that
 * closure calls.
 */
package com.test;

import android.view.View;
import android.widget.EditText;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.shotscreen.ShotScreenManager;
import com.yy.mobile.ui.utils.MathUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class InvalidTimeClickListener implements View.OnClickListener {

    final TestActivity activity;
    final EditText input;

    InvalidTimeClickListener(TestActivity activity, EditText editText) {
        this.activity = activity;
        this.input = editText;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
        ClickEventHook aspect = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        AroundClosure closure = new InvalidTimeClickClosure(state);
        aspect.clickFilterHook(v, closure.linkClosureAndJoinPoint(69648));
    }

    static final void applyInvalidTime(InvalidTimeClickListener listener, View v, JoinPoint joinPoint) {
        String string = listener.input.getText().toString();
        // An empty field only shows a prompt toast and leaves the current limit unchanged; any
        // other text, numeric or not, is handed to MathUtils.parseInt.
        if (string.isEmpty()) {
            listener.activity.toast("请输入限制时间");
        } else {
            ShotScreenManager.Companion.get().setInvalidTime(MathUtils.parseInt(string));
        }
    }

    /**
     * Static initializers run in text order, so this explicit null runs before the static block
     * below sets the value; it must stay above that block.
     */
    private static JoinPoint.StaticPart pointcut = null;

    static {
        initPointcut();
    }

    // for AspectJ AOP
    private static void initPointcut() {
        Factory entity = new Factory("TestActivity.java", InvalidTimeClickListener.class);
        MethodSignature sig = entity.makeMethodSig("1", "onClick", "com.test.TestActivity$17", "android.view.View", "v", "", "void");
        pointcut = entity.makeSJP("method-execution", sig, 321);
    }

}

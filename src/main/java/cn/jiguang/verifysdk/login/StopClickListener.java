/*
 * A click listener for the web dialog's title bar that stops the dialog's page and then cancels
 * the dialog. onClick builds an AspectJ join point and passes ClickEventHook a StopClickClosure;
 * onClickBody runs only if the hook invokes that closure.
 */
package cn.jiguang.verifysdk.login;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StopClickListener implements View.OnClickListener {

    final AuthWebDialog dialog;
    StopClickListener(AuthWebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] closureState = {this, v, joinPoint};
        hook.clickFilterHook(v, new StopClickClosure(closureState).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart clickJoinPoint;
    static {
        initJoinPoints();
    }

    /**
     * Builds the static join point part once, in the static initializer, before any click can use
     * it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", StopClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.jiguang.verifysdk.q.o$2", "android.view.View", "arg0", "", "void"), 0);
    }

    @SuppressWarnings("unused")
    static final void onClickBody(StopClickListener assistant, View v, JoinPoint jp) {
        assistant.dialog.webView.stopLoading();
        assistant.dialog.cancel();
    }
}

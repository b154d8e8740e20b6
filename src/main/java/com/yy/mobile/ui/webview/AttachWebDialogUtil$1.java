/*
 * A click listener on the channel web overlay that closes the web dialog in its activity. onClick
 * does not close the dialog itself. It builds a join point and hands
 * ClickEventHook.clickFilterHook a closure, and the dialog is removed only when that closure runs
 * onClick_aroundBody0. The activity is fixed at construction.
 */
package com.yy.mobile.ui.webview;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class AttachWebDialogUtil$1 implements View.OnClickListener {

    final FragmentActivity act;
    /**
     * The static join-point part is built once when the class initialises, then reused for every
     * click to make a per-click join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    AttachWebDialogUtil$1(FragmentActivity act) {
        this.act = act;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AttachWebDialogUtil.java", AttachWebDialogUtil$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.webview.AttachWebDialogUtil$1", "android.view.View", "v", "", "void"), 102);
    }

    @Override
    public void onClick(final View v) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] closureArgs = {this, v, joinPoint};
        // The closure carries this listener, the view and the join point in that order, which is
        // the order AjcClosure1.run unpacks them.
        hook.clickFilterHook(v, new AttachWebDialogUtil$1$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(AttachWebDialogUtil$1 ajc$this, final View v, JoinPoint ajc$thisJoinPoint) {
        // Hides the web dialog in the activity captured when the listener was created, not in the
        // activity of the clicked view.
        AttachWebDialogUtil.removeWebViewDialog(ajc$this.act);
    }
}

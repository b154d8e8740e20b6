/*
 * Click listener for a cancel button tied to an OnInputPasswordClickListener. Each click is packed
 * into a closure and handed to ClickEventHook.clickFilterHook. The body in onClick_aroundBody0
 * runs only when that closure's run is invoked; it dismisses the owning DialogManager's dialog and
 * then notifies the listener.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class DialogManager$43 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DialogManager this$0;

    DialogManager$43(DialogManager dialogManager, DialogManager.OnInputPasswordClickListener onInputPasswordClickListener) {
        this.this$0 = dialogManager;
        this.val$l = onInputPasswordClickListener;
    }

    final DialogManager.OnInputPasswordClickListener val$l;

    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$43.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$43", "android.view.View", "v", "", "void"), 1805);
    }

    static {
        // This must run before any click, because onClick builds its join point from ajc$tjp_0,
        // which stays null until this fills it.
        ajc$preClinit();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = new Object[]{this, view, joinPoint};
        hook.clickFilterHook(view, new DialogManager$43$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(DialogManager$43 instance, View view, JoinPoint joinPoint) {
        instance.this$0.dismissDialog();
        // The listener may be null. The dialog is already dismissed by then, so a null listener
        // only skips the onCancel callback.
        if (instance.val$l != null) {
            instance.val$l.onCancel();
        }
    }
}

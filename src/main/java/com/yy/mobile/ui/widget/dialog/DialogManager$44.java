/*
 * Click listener that hides input for the price EditText through DialogManager.hideImei and then
 * dismisses the owning dialog. The click reaches onClick_aroundBody0 only through the closure
 * given to ClickEventHook.clickFilterHook. ajc$tjp_0 is built once in the static initializer.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;
import android.widget.EditText;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class DialogManager$44 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DialogManager this$0;

    DialogManager$44(DialogManager dialogManager, EditText editText) {
        this.this$0 = dialogManager;
        this.val$setPrice = editText;
    }

    final EditText val$setPrice;

    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$44.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$44", "android.view.View", "v", "", "void"), 1843);
    }

    static {
        // This fills ajc$tjp_0 before onClick can run; without it, makeJP would receive a null
        // static part.
        ajc$preClinit();
    }

    static final void onClick_aroundBody0(DialogManager$44 instance, View view, JoinPoint joinPoint) {
        instance.this$0.hideImei(instance.val$setPrice);
        instance.this$0.dismissDialog();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = new Object[]{this, view, joinPoint};
        // The order this, view, joinPoint must match the indexes that
        // DialogManager$44$AjcClosure1.run casts back, otherwise run throws ClassCastException.
        hook.clickFilterHook(view, new DialogManager$44$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
}

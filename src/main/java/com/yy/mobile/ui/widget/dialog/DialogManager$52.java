/*
 * Click listener that opens the king-seat description from the owning DialogManager. onClick
 * routes through ClickEventHook: it wraps itself, the view and a join point built from the static
 * clickSignature in DialogManager$52$AjcClosure1, and showKingSeatDescription is called from
 * onClickBody when the closure runs.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$52 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickSignature = null;
    final /* synthetic */ DialogManager this$0;

    static {
        // Fills clickSignature at class load, ahead of the first click that needs it.
        ajc$preClinit();
    }

    DialogManager$52(DialogManager this$0) {
        this.this$0 = this$0;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$52.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$52", "android.view.View", "v", "", "void"), 1986);
    }

    static final void onClickBody(DialogManager$52 this$1, View v, JoinPoint joinPoint) {
        this$1.this$0.showKingSeatDescription();
    }

    @Override
    public void onClick(View v) {
        ClickEventHook.aspectOf().clickFilterHook(v, new DialogManager$52$AjcClosure1(new Object[]{this, v, Factory.makeJP(clickSignature, (Object) this, (Object) this, v)}).linkClosureAndJoinPoint(69648));
    }
}

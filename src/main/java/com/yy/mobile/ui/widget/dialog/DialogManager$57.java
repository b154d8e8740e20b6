package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that closes the owning DialogManager's dialog. onClick wraps itself, the view and
 * a join point built from clickSignature in DialogManager$57$AjcClosure1 and hands them to
 * ClickEventHook; dismissDialog is called from onClickBody once the closure runs.
 */
class DialogManager$57 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickSignature = null;
    final /* synthetic */ DialogManager this$0;

    static {
        // Sets clickSignature at class load, before any onClick builds a join point.
        ajc$preClinit();
    }

    DialogManager$57(DialogManager this$0) {
        this.this$0 = this$0;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$57.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$57", "android.view.View", "v", "", "void"), 2099);
    }

    static final void onClickBody(DialogManager$57 this$1, View v, JoinPoint joinPoint) {
        this$1.this$0.dismissDialog();
    }

    @Override
    public void onClick(View v) {
        ClickEventHook.aspectOf().clickFilterHook(v, new DialogManager$57$AjcClosure1(new Object[]{this, v, Factory.makeJP(clickSignature, (Object) this, (Object) this, v)}).linkClosureAndJoinPoint(69648));
    }
}

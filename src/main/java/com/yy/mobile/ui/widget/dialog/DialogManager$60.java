package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * OK listener for an ok/cancel dialog: it dismisses DialogManager's mDialog and then calls onOk on
 * the captured listener when it is non-null. onClick wraps itself, the view and a join point from
 * clickSignature in DialogManager$60$AjcClosure1 and passes them to ClickEventHook; the
 * dismiss-and-notify work lives in onClickBody.
 */
class DialogManager$60 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickSignature = null;
    final /* synthetic */ DialogManager this$0;
    final /* synthetic */ DialogManager.OkCancelDialogListener val$l;

    static {
        // Fills clickSignature once at class load, so onClick never builds a join point from a
        // null signature.
        ajc$preClinit();
    }

    DialogManager$60(DialogManager this$0, DialogManager.OkCancelDialogListener okCancelDialogListener) {
        this.this$0 = this$0;
        this.val$l = okCancelDialogListener;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$60.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$60", "android.view.View", "v", "", "void"), 2176);
    }

    static final void onClickBody(DialogManager$60 this$1, View v, JoinPoint joinPoint) {
        // Dismissal always comes first; with a null listener the click just closes the dialog and
        // onOk is skipped.
        this$1.this$0.mDialog.dismiss();
        if (this$1.val$l != null) {
            this$1.val$l.onOk();
        }
    }

    @Override
    public void onClick(View v) {
        ClickEventHook.aspectOf().clickFilterHook(v, new DialogManager$60$AjcClosure1(new Object[]{this, v, Factory.makeJP(clickSignature, (Object) this, (Object) this, v)}).linkClosureAndJoinPoint(69648));
    }
}

/*
 * Confirms a dialog by forwarding the text of an EditText to an OkCancelMessageDialogListener as
 * the second onOk argument, with an empty string as the first. This handler does not dismiss the
 * dialog, so the dialog closes only if the listener or other code closes it. The click reaches
 * onClick_aroundBody0 only through ClickEventHook and DialogManager$38$AjcClosure1.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;
import android.widget.EditText;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$38 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final EditText val$editText;
    final DialogManager.OkCancelMessageDialogListener val$l;
    final DialogManager this$0;

    static {
        ajc$preClinit();
    }

    DialogManager$38(DialogManager dialogManager, EditText editText, DialogManager.OkCancelMessageDialogListener okCancelMessageDialogListener) {
        this.this$0 = dialogManager;
        this.val$editText = editText;
        this.val$l = okCancelMessageDialogListener;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$38.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$38", "android.view.View", "v", "", "void"), 1597);
    }

    static final void onClick_aroundBody0(DialogManager$38 clickListener, View view, JoinPoint joinPoint) {
        // The text is read before the listener check, so it is taken on every click even when no
        // callback follows.
        String text = clickListener.val$editText.getText().toString();
        if (clickListener.val$l != null) {
            // The empty first argument fills the slot where DialogManager$35 passes its protocol
            // string.
            clickListener.val$l.onOk("", text);
        }
    }

    // The click is passed through ClickEventHook, which decides whether the handler body runs.
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, new DialogManager$38$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}

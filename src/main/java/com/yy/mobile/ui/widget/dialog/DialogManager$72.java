/*
 * Click listener whose only action is to dismiss the manager's dialog, with the click routed
 * through the click filter aspect first. The signature is prepared once in the static initializer.
 * Each onClick packs this listener, the view and a new join point into
 * DialogManager$72$ClickClosure, and the dismissal happens only if the hook lets that closure
 * proceed.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$72 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickSignature = null;
    final DialogManager this$0;

    static {
        initJoinPoints();
    }

    DialogManager$72(DialogManager dialogManager) {
        this.this$0 = dialogManager;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DialogManager.java", DialogManager$72.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$72", "android.view.View", "v", "", "void"), 2449);
    }

    static final void doClick(DialogManager$72 _this, View v, JoinPoint thisJoinPoint) {
        // mDialog on the owning manager must be set by the time of the click, or this throws.
        _this.this$0.mDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Hands the click to the click filter aspect, which may proceed into doClick.
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new DialogManager$72$ClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}

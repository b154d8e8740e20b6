/*
 * Click listener that passes the current text of two edit fields, the channel name and the
 * password, to a sub-channel callback once the click filter aspect lets the click through. doClick
 * does not dismiss the dialog, so closing it is left to the callback or other code. As in the
 * other listeners here, onClick builds a join point from the static signature and wraps it with
 * this listener and the view in DialogManager$73$ClickClosure.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.widget.EasyClearEditText;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$73 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickSignature = null;
    final DialogManager this$0;
    final EasyClearEditText val$channelNameEdit;
    final EasyClearEditText val$channelPwdEdit;
    final DialogManager.OnClickSubChannelListener val$listener;

    static {
        initJoinPoints();
    }

    /**
     * The argument order differs from the field order: listener, then name field, then password
     * field.
     */
    DialogManager$73(DialogManager dialogManager, DialogManager.OnClickSubChannelListener onClickSubChannelListener, EasyClearEditText easyClearEditText, EasyClearEditText easyClearEditText2) {
        this.this$0 = dialogManager;
        this.val$listener = onClickSubChannelListener;
        this.val$channelNameEdit = easyClearEditText;
        this.val$channelPwdEdit = easyClearEditText2;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DialogManager.java", DialogManager$73.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$73", "android.view.View", "v", "", "void"), 2492);
    }

    static final void doClick(DialogManager$73 _this, View v, JoinPoint thisJoinPoint) {
        // With no listener the click does nothing at all.
        if (_this.val$listener != null) {
            // Both fields are read at click time, so a blank field gives an empty string, e.g.
            // name "abc" with a blank password yields onClick("abc", "").
            _this.val$listener.onClick(_this.val$channelNameEdit.getText().toString(), _this.val$channelPwdEdit.getText().toString());
        }
    }

    @Override
    public void onClick(View v) {
        // Hands the click to the click filter aspect, which may proceed into doClick.
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new DialogManager$73$ClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}

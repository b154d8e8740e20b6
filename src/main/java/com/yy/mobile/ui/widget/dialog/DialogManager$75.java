/*
 * Click listener shared by several views of one dialog, which picks an action by the clicked
 * view's id after the click filter aspect lets the click through. onClick builds a join point from
 * the signature prepared once at class load and wraps it, this listener and the view in
 * DialogManager$75$ClickClosure. doClick uses the captured callback for delete and edit, and uses
 * the owning manager's mDialog for closing.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$75 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickSignature = null;
    final DialogManager this$0;
    final DialogManager.OnClickAnnounceListener val$listener;

    static {
        initJoinPoints();
    }

    DialogManager$75(DialogManager dialogManager, DialogManager.OnClickAnnounceListener onClickAnnounceListener) {
        this.this$0 = dialogManager;
        this.val$listener = onClickAnnounceListener;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DialogManager.java", DialogManager$75.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$75", "android.view.View", "v", "", "void"), 2543);
    }

    static final void doClick(DialogManager$75 _this, View v, JoinPoint thisJoinPoint) {
        // btn_know only closes the dialog. iv_delete calls onDelete and then closes it. iv_edit1
        // and start_introduce share one branch that calls onEdit and then closes it. Any other id
        // does nothing and leaves the dialog open.
        switch (v.getId()) {
            case R.id.btn_know:
                _this.this$0.mDialog.dismiss();
                break;
            case R.id.iv_delete:
                // The callback fires before dismissal, and a null listener still lets the dialog
                // close.
                if (_this.val$listener != null) {
                    _this.val$listener.onDelete();
                }
                _this.this$0.mDialog.dismiss();
                break;
            case R.id.iv_edit1:
            case R.id.start_introduce:
                if (_this.val$listener != null) {
                    _this.val$listener.onEdit();
                }
                // Shared by both edit ids, so a click on either ends in the same onEdit call and
                // dismissal.
                _this.this$0.mDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Hands the click to the click filter aspect, which may proceed into doClick.
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new DialogManager$75$ClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}

/*
 * Confirms a message dialog. It passes an OkCancelMessageDialogListener a protocol string, built
 * by the DialogManager from the channel id, sub-channel id and title, together with the text typed
 * into an EditText. It then hides the soft keyboard and dismisses the dialog. onClick sends the
 * click through ClickEventHook with a DialogManager$35$AjcClosure1, whose run calls
 * onClick_aroundBody0 with the saved instance, view and join point.
 */
package com.yy.mobile.ui.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.ImeUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$35 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Captured together with val$subChannelId and val$title when the listener is created; all
     * three are used only to build the protocol string for onOk.
     */
    final long val$channelId;
    final DialogManager.OkCancelMessageDialogListener val$listener;
    final long val$subChannelId;
    final EditText val$tosay;
    final String val$title;
    final DialogManager this$0;

    static {
        ajc$preClinit();
    }

    DialogManager$35(DialogManager dialogManager, DialogManager.OkCancelMessageDialogListener okCancelMessageDialogListener, long channelId, long subChannelId, String title, EditText editText) {
        this.this$0 = dialogManager;
        this.val$listener = okCancelMessageDialogListener;
        this.val$channelId = channelId;
        this.val$subChannelId = subChannelId;
        this.val$title = title;
        this.val$tosay = editText;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$35.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$35", "android.view.View", "v", "", "void"), 1535);
    }

    static final void onClick_aroundBody0(DialogManager$35 clickListener, View view, JoinPoint joinPoint) {
        // Starts as the empty string, and onOk receives that value when the EditText's getText
        // returns null.
        String message = "";
        if (clickListener.val$listener != null) {
            // Computed only when a listener exists. With a null listener no callback is made, but
            // the keyboard is still hidden and the dialog still dismissed.
            String ticketProtcol = clickListener.this$0.getTicketProtcol(clickListener.val$channelId, clickListener.val$subChannelId, clickListener.val$title);
            DialogManager.OkCancelMessageDialogListener okCancelMessageDialogListener = clickListener.val$listener;
            if (clickListener.val$tosay.getText() != null) {
                message = clickListener.val$tosay.getText().toString();
            }
            okCancelMessageDialogListener.onOk(ticketProtcol, message);
        }
        // mContext is cast to Activity, so this handler requires the manager's context to be an
        // Activity instance.
        ImeUtil.hideIME((Activity) clickListener.this$0.mContext, clickListener.val$tosay);
        clickListener.this$0.mDialog.dismiss();
    }

    // The click is passed through ClickEventHook, which decides whether the handler body runs.
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, new DialogManager$35$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}

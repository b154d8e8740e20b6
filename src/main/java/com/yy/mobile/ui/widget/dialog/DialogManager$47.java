/*
 * Click listener that confirms a king-seat choice using an existing ChannelBoss entry instead of
 * typed text. It dismisses the owning dialog and passes the boss's gift count to
 * OnKingSeatDialogClickedListener.onConfirm. As in the other listeners here, the body runs only
 * when the closure given to ClickEventHook.clickFilterHook is run. The boss and listener are fixed
 * when the listener is constructed.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class DialogManager$47 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DialogManager this$0;

    DialogManager$47(DialogManager dialogManager, DialogManager.OnKingSeatDialogClickedListener onKingSeatDialogClickedListener, YypSyRoomplay.ChannelBoss channelBoss) {
        this.this$0 = dialogManager;
        this.val$listener = onKingSeatDialogClickedListener;
        this.val$boss = channelBoss;
    }

    final YypSyRoomplay.ChannelBoss val$boss;
    final DialogManager.OnKingSeatDialogClickedListener val$listener;

    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$47.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$47", "android.view.View", "v", "", "void"), 1916);
    }

    static {
        // ajc$tjp_0 must be set here before onClick can use it to build a join point.
        ajc$preClinit();
    }

    static final void onClick_aroundBody0(DialogManager$47 instance, View view, JoinPoint joinPoint) {
        // The dialog is dismissed before the callback, so the listener runs with the dialog
        // already closed.
        instance.this$0.dismissDialog();
        // The cast narrows the gift count to the int that onConfirm takes, the same callback
        // DialogManager$46 feeds with a parsed price. The listener is not null-checked.
        instance.val$listener.onConfirm((int) instance.val$boss.getGiftNum());
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = new Object[]{this, view, joinPoint};
        hook.clickFilterHook(view, new DialogManager$47$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
}

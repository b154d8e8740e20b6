package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm listener for the king-seat dialog that closes the dialog and reports the boss's gift
 * count to the captured OnKingSeatDialogClickedListener. onClick passes the view and
 * DialogManager$53$AjcClosure1 to ClickEventHook, and the work happens in onClickBody when the
 * closure runs. The listener and boss are captured at construction and are used without null
 * checks, so both must be non-null by the time a click is processed.
 */
class DialogManager$53 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickSignature = null;
    final /* synthetic */ DialogManager this$0;
    final /* synthetic */ DialogManager.OnKingSeatDialogClickedListener val$listener;
    final /* synthetic */ YypSyRoomplay.ChannelBoss val$boss;

    static {
        // Sets clickSignature once per class load, before any click can use it.
        ajc$preClinit();
    }

    DialogManager$53(DialogManager this$0, DialogManager.OnKingSeatDialogClickedListener onKingSeatDialogClickedListener, YypSyRoomplay.ChannelBoss channelBoss) {
        this.this$0 = this$0;
        this.val$listener = onKingSeatDialogClickedListener;
        this.val$boss = channelBoss;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$53.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$53", "android.view.View", "v", "", "void"), 2030);
    }

    /**
     * Dismisses before notifying, so onConfirm runs with the dialog already closed; getGiftNum is
     * narrowed with an int cast before it is passed on.
     */
    static final void onClickBody(DialogManager$53 this$1, View v, JoinPoint joinPoint) {
        this$1.this$0.dismissDialog();
        this$1.val$listener.onConfirm((int) this$1.val$boss.getGiftNum());
    }

    @Override
    public void onClick(View v) {
        ClickEventHook.aspectOf().clickFilterHook(v, new DialogManager$53$AjcClosure1(new Object[]{this, v, Factory.makeJP(clickSignature, (Object) this, (Object) this, v)}).linkClosureAndJoinPoint(69648));
    }
}

/*
 * Click listener that passes a LocalMusicFile and a LocalMusicItem, both captured when the
 * listener is built, to the listener's onCofirmAdd once the click filter aspect lets the click
 * through. doClick does not dismiss the dialog itself. As with its siblings, onClick makes a join
 * point from the signature built at class load and wraps it with this listener and the view in
 * DialogManager$79$ClickClosure.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.gamevoice.items.LocalMusicItem;
import com.garvato.business.gamevoice.channel.LocalMusicFile;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$79 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickSignature = null;
    final DialogManager this$0;
    final LocalMusicFile val$info;
    final DialogManager.OnConfirmAddMusicWithoutWifi val$listener;
    final LocalMusicItem val$item;

    static {
        initJoinPoints();
    }

    /**
     * Argument order: listener, then file, then item. The file and item are fixed here, so every
     * click reports the same pair.
     */
    DialogManager$79(DialogManager dialogManager, DialogManager.OnConfirmAddMusicWithoutWifi onConfirmAddMusicWithoutWifi, LocalMusicFile localMusicFile, LocalMusicItem localMusicItem) {
        this.this$0 = dialogManager;
        this.val$listener = onConfirmAddMusicWithoutWifi;
        this.val$info = localMusicFile;
        this.val$item = localMusicItem;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DialogManager.java", DialogManager$79.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$79", "android.view.View", "v", "", "void"), 2657);
    }

    static final void doClick(DialogManager$79 _this, View v, JoinPoint thisJoinPoint) {
        // With no listener the click has no effect, and the captured file and item are not used.
        if (_this.val$listener != null) {
            _this.val$listener.onCofirmAdd(_this.val$info, _this.val$item);
        }
    }

    @Override
    public void onClick(View v) {
        // Hands the click to the click filter aspect, which may proceed into doClick.
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new DialogManager$79$ClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}

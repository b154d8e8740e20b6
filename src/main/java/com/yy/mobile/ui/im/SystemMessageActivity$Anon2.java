package com.yy.mobile.ui.im;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.garvato.business.im.SysMessageInfo;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * Handler for the clear-all button in the title bar. It asks for confirmation before deleting
 * anything.
 */
class SystemMessageActivity$Anon2
implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature = null;
    final SystemMessageActivity activity;

    static {
        SystemMessageActivity$Anon2.initSignatures();
    }

    SystemMessageActivity$Anon2(SystemMessageActivity systemMessageActivity) {
        this.activity = systemMessageActivity;
    }

    private static void initSignatures() {
        Factory joinPointFactory = new Factory("SystemMessageActivity.java", SystemMessageActivity$Anon2.class);
        // This signature has to keep matching onClick so the click hook sees the real method.
        onClickSignature = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.SystemMessageActivity$Anon2", "android.view.View", "v", "", "void"), 87);
    }

    static final void onClick_aroundBody0(SystemMessageActivity$Anon2 listener, View view, JoinPoint joinPoint) {
        // Clicks before the adapter exists do nothing.
        if (listener.activity.mAdapter != null) {
            // The list is captured now, not when the user confirms. Rows that arrive in between
            // are in the same list object and so are still included.
            List<SysMessageInfo> data = listener.activity.mAdapter.getData();
            List<ButtonItem> buttons = new ArrayList<ButtonItem>();
            buttons.add(new ButtonItem("\u6e05\u7a7a\u8bb0\u5f55", 0, new SystemMessageActivity$Anon2$1(listener, data)));
            // Only the confirm item is in the list. Cancel is a plain label and has no action.
            listener.activity.getDialogManager().showCommonPopupDialog("\u6e05\u7a7a\u6240\u6709\u6d88\u606f\u8bb0\u5f55\u5417?", buttons, "\u53d6\u6d88");
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        clickEventHook.clickFilterHook(view, new SystemMessageActivity$Anon2$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}

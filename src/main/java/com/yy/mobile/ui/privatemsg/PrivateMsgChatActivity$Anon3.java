package com.yy.mobile.ui.privatemsg;

import android.view.View;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.privatemsg.PrivateMsgInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Resend listener for failed messages. Clicks go through ClickEventHook before the body runs.
 */
class PrivateMsgChatActivity$Anon3 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PrivateMsgChatActivity activity;

    static {
        ajc$preClinit();
    }

    PrivateMsgChatActivity$Anon3(PrivateMsgChatActivity activity) {
        this.activity = activity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PrivateMsgChatActivity.java", PrivateMsgChatActivity$Anon3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.privatemsg.PrivateMsgChatActivity$Anon3", "android.view.View", "view", "", "void"), 117);
    }

    static final void onClick_aroundBody0(PrivateMsgChatActivity$Anon3 clickListener, View view, JoinPoint joinPoint) {
        // Only views tagged with a PrivateMsgInfo open the resend dialog. Other tags, or no tag,
        // are ignored.
        Object info = view.getTag();
        if (info != null && (info instanceof PrivateMsgInfo)) {
            PrivateMsgChatActivity privateMsgChatActivity = clickListener.activity;
            privateMsgChatActivity.mDialog.showOkCancelDialog(privateMsgChatActivity.getString(R.string.str_send_fail), "重发", "取消",
                    new PrivateMsgChatActivity$Anon3$1(clickListener, info));
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPointSig = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, new PrivateMsgChatActivity$Anon3$AjcClosure1(new Object[]{this, view, joinPointSig}).linkClosureAndJoinPoint(69648));
    }
}

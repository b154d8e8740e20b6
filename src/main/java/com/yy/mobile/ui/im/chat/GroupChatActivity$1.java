/*
 * Click listener for resending failed group messages. onClick does not act directly: it packs
 * itself, the view and a join point into a closure and passes that closure to
 * ClickEventHook.clickFilterHook. The real body in onClick_aroundBody0 runs only when that closure
 * is run, and it reads the message from the view's tag and opens a resend confirmation dialog.
 */
package com.yy.mobile.ui.im.chat;

import android.view.View;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GroupChatActivity$1
        implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final GroupChatActivity activity;

    static {
        // Runs in the static initializer, so ajc$tjp_0 is set before any onClick builds a join
        // point from it.
        ajc$preClinit();
    }


    GroupChatActivity$1(GroupChatActivity activity) {
        this.activity = activity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GroupChatActivity.java", GroupChatActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.chat.GroupChatActivity$1", "android.view.View", "view", "", "void"), 53);
    }

    final static void onClick_aroundBody0(GroupChatActivity$1 clickListener, View view, JoinPoint joinPoint) {

        // The tag is the message to resend; holding it weakly lets the dialog listener skip the
        // resend if it has been collected. A view with no tag shows no dialog.
        final WeakReference reference = new WeakReference<>(view.getTag());

        if (reference.get() != null) {
            clickListener.activity.mDialog.showOkCancelDialog(clickListener.activity.getString(R.string.str_send_fail), "重发", "取消", new GroupChatActivity$1$1(clickListener, reference));
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = view;
        args[2] = joinPoint;
        hook.clickFilterHook(view, new GroupChatActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
}

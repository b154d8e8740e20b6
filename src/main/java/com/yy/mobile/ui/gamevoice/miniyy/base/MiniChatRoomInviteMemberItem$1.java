/*
 * Click listener for the invite button of the chat-room invite item. onClick wraps the click in a
 * closure passed to ClickEventHook.clickFilterHook, and the closure calls onClickBody. For a group
 * message, onClickBody gathers the groupId, sender nickname and group logo and opens the chat-room
 * invite screen. When any of these is missing, it logs and shows a toast through showWithHook.
 * showWithHook applies the toast hook on Android 7.1 and catches any failure of show().
 */
package com.yy.mobile.ui.gamevoice.miniyy.base;

import android.os.Build;
import android.view.View;

import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.chatroom.ChatRoomStore;
import com.garvato.business.gamevoice.channel.ChannelLogoBase;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.ImGroupMsgInfo;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

class MiniChatRoomInviteMemberItem$1
        implements View.OnClickListener {
    /**
     * Both signatures are built once in the static initializer: toastShowSignature describes the
     * Toast.show() call and onClickSignature the onClick execution.
     */
    private static JoinPoint.StaticPart toastShowSignature = null;
    private static JoinPoint.StaticPart onClickSignature = null;
    final MiniChatRoomInviteMemberItem owner;

    MiniChatRoomInviteMemberItem$1(MiniChatRoomInviteMemberItem item) {
        this.owner = item;
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("MiniChatRoomInviteMemberItem.java", MiniChatRoomInviteMemberItem$1.class);
        toastShowSignature = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 67);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.miniyy.base.MiniChatRoomInviteMemberItem$1", "android.view.View", "v", "", "void"), 56);
    }
    
    /**
     * Does nothing unless the owning item holds an ImGroupMsgInfo.
     */
    static final void onClickBody(MiniChatRoomInviteMemberItem$1 listener, View view, JoinPoint joinPoint) {
        if ((listener.owner.msg != null) && ((listener.owner.msg instanceof ImGroupMsgInfo))) {
            long groupId = ((ImGroupMsgInfo) listener.owner.msg).groupId;
            String nickName = ((ImGroupMsgInfo) listener.owner.msg).nickName;
            ImGroupInfo groupInfo = ChatRoomStore.INSTANCE.getGroupInfo(groupId);
            // Starts from the default channel logo and takes the store's logoUrl only when the
            // group is cached and its URL is non-empty, so a group missing from the store still
            // yields a logo.
            String groupLogo = ChannelLogoBase.DEFAULT_CHANNEL_LOGO;
            if ((groupInfo != null) && (!FP.empty(groupInfo.logoUrl))) {
                groupLogo = groupInfo.logoUrl;
            }
            // All three values are required. For example, groupId 0 or an empty nickname goes to
            // the toast branch even though a logo is present. The groupId is passed to the invite
            // screen as a decimal string.
            if ((groupId > 0L) && (!FP.empty(nickName)) && (!FP.empty(groupLogo))) {
                NavigationUtils.toChatRoomInviteActivity(listener.owner.getContext(), String.valueOf(groupId), nickName, groupLogo);
            } else {
                MLog.info(listener, "lack data groupId: %s groupName: %s  groupLogo: %s", groupId, nickName, groupLogo);
                Toast toast = Toast.makeText(listener.owner.getContext(), "数据获取错误，请重试", Toast.LENGTH_LONG);
                // The join point's target is the toast, which showWithHook reads back through
                // getTarget().
                JoinPoint showJoinPoint = Factory.makeJP(toastShowSignature, listener, toast);
                // The same join point is passed both as a JoinPoint and cast to
                // ProceedingJoinPoint, so Factory.makeJP must return a proceeding join point here
                // or the cast fails.
                showWithHook(listener, toast, showJoinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) showJoinPoint);
            }
        }
    }

    /**
     * The plain show() call, reached only through showWithHook.
     */
    private static final void showBody(MiniChatRoomInviteMemberItem$1 listener, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    // Toast.show() wrapped by ToastExceptionHook
    private static final void showWithHook(MiniChatRoomInviteMemberItem$1 listener, Toast toast, JoinPoint joinPoint, ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        // The hook is applied only on API 25 (Android 7.1); other versions show the toast
        // directly.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        // Any Throwable from show() is printed and dropped, so a failed toast never propagates out
        // of the click.
        try {
            showBody(listener, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Same wrapping as the other item listeners: the real click work happens only if the hook
        // runs the closure.
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = view;
        args[2] = joinPoint;
        hook.clickFilterHook(view, new MiniChatRoomInviteMemberItem$1$OnClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    static
    {
        initJoinPoints();
    }
}

/*
 * Handles taps on the invite button of a chat room row. Each click goes through ClickEventHook
 * with an InviteClickClosure. If the hook proceeds, onClickBody gathers the group id, the
 * message's nickname and a logo url. It then either opens the invite screen and reports the
 * invite, or shows an error toast through showAdvice. showAdvice applies ToastExceptionHook on
 * Android 7.1 and swallows any exception from show. Both static join point parts are built in the
 * static initializer before first use.
 */
package com.yy.mobile.ui.chatroom.item;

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
import com.garvato.business.statistic.StatisticCore;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InviteClickListener implements View.OnClickListener{
    /**
     * Static part for the Toast.show() call in onClickBody's error path, used to build that
     * toast's join point.
     */
    private static JoinPoint.StaticPart showStaticPart = null;
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ChatRoomInviteMemberItem chatItem;

    static {
        initStaticParts();
    }

    InviteClickListener(ChatRoomInviteMemberItem chatRoomInviteMemberItem) {
        this.chatItem = chatRoomInviteMemberItem;
    }
    private static void initStaticParts() {
        Factory factory = new Factory("ChatRoomInviteMemberItem.java", InviteClickListener.class);
        showStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 74);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.chatroom.item.ChatRoomInviteMemberItem$1", "android.view.View", "v", "", "void"), 63);
    }

    @Override
    // android.view.View.OnClickListener
    public void onClick(final View view) {
        // The click is passed through the click filter aspect, which decides whether to run the body.
        JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        // If the hook does not proceed, none of the group lookup, navigation or statistics runs.
        aspectOf.clickFilterHook(view, new InviteClickClosure(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
    }

    private static final void showBody(InviteClickListener inviteClickListener, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    static final void onClickBody(InviteClickListener inviteClickListener, View view, JoinPoint joinPoint) {
        if (inviteClickListener.chatItem.msg == null || !(inviteClickListener.chatItem.msg instanceof ImGroupMsgInfo)) {
            return;
        }
        final long groupId = ((ImGroupMsgInfo) inviteClickListener.chatItem.msg).groupId;
        final String nickName = ((ImGroupMsgInfo) inviteClickListener.chatItem.msg).nickName;
        // The group may be absent from ChatRoomStore. In that case, or when its logo url is empty,
        // the default channel logo is kept.
        ImGroupInfo groupInfo = ChatRoomStore.INSTANCE.getGroupInfo(groupId);
        String logoUrl = ChannelLogoBase.DEFAULT_CHANNEL_LOGO;
        if (groupInfo != null && !FP.empty(groupInfo.logoUrl)) {
            logoUrl = groupInfo.logoUrl;
        }
        // For example, a groupId of 0 or an empty nickname takes this branch. The logo check fails
        // only if the default logo itself is empty.
        if (groupId <= 0 || FP.empty(nickName) || FP.empty(logoUrl)) {
            MLog.info(inviteClickListener, "lack data groupId: %s groupName: %s  groupLogo: %s", Long.valueOf(groupId), nickName, logoUrl);
            Toast makeText = Toast.makeText(inviteClickListener.chatItem.getContext(), "数据获取错误，请重试", Toast.LENGTH_LONG);
            // The new toast is this join point's target, and showAdvice reads it back as the toast
            // to hook.
            JoinPoint makeJP = Factory.makeJP(showStaticPart, inviteClickListener, makeText);
            ToastExceptionHook aspectOf = ToastExceptionHook.aspectOf();
            showAdvice(inviteClickListener, makeText, makeJP, aspectOf, (ProceedingJoinPoint) makeJP);
            return;
        }
        // The group id is passed as a string. The invite statistic is reported only on this path
        // and never after the error toast.
        NavigationUtils.toChatRoomInviteActivity(inviteClickListener.chatItem.getContext(), String.valueOf(groupId), nickName, logoUrl);
        CoreManager.getCore(StatisticCore.class).reportChatRoomInvite("1");
    }

    // Guards Toast.show() against the bad token crash on Android 7.1.
    private static final void showAdvice(InviteClickListener inviteClickListener, Toast toast, JoinPoint joinPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint proceedingJoinPoint) {
        // Casts the join point target, the toast built in onClickBody, to the platform Toast type
        // handed to hookToast.
        android.widget.Toast toast2 = (android.widget.Toast) proceedingJoinPoint.getTarget();
        // Only API level 25 gets the hook; every other version goes straight to showing the toast.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(toast2);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        // Any Throwable from show is printed and dropped, so a failed toast never propagates out
        // of the click handler.
        try {
            showBody(inviteClickListener, toast, proceedingJoinPoint);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}

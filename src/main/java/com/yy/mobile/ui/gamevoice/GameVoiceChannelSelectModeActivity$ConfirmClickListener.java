/*
 * Handles the title-bar confirm button, which applies the speaking mode picked on the activity. As
 * with the back button, onClick only packs this listener, the view and a join point into a
 * ConfirmClickClosure for ClickEventHook. The real work runs in onClickBody, which checks the
 * network, the current channel and the current user. It then either requests the mode change at
 * once or, when leaving mic-queue mode while the VIP seat is open, shows a dialog first. Its two
 * error toasts go through advice methods that wrap Toast.show in ToastExceptionHook handling.
 */
package com.yy.mobile.ui.gamevoice;

import android.os.Build;
import android.view.View;

import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.business.vipseat.VipSeatApi;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GameVoiceChannelSelectModeActivity$ConfirmClickListener implements android.view.View.OnClickListener {
    final GameVoiceChannelSelectModeActivity activity;

    GameVoiceChannelSelectModeActivity$ConfirmClickListener(GameVoiceChannelSelectModeActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(GameVoiceChannelSelectModeActivity$ConfirmClickListener listener, View v, JoinPoint joinPoint) {
        // Stops at once when checkNetToast returns false, before any channel or user lookup.
        if (!listener.activity.checkNetToast()) {
            return;
        }
        MobileChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        UserInfo myInfo = CoreManager.getUserCore().getCurrentUserInfo();
        // A missing channel or user ends the click with a short toast; the channel is checked
        // first, so a missing channel takes precedence.
        if (channelInfo == null) {
            {
                Toast toast = Toast.makeText(listener.activity.getContext(), "频道参数有误，操作失败", Toast.LENGTH_SHORT);
                // Rather than calling show directly, the toast is wrapped in a call join point and
                // shown through showToastAdvice1.
                JoinPoint showToastJoinPoint1 = Factory.makeJP(showToastSignature1, listener, toast);

                // Toast.show()
                showToastAdvice1(listener, toast, showToastJoinPoint1, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) showToastJoinPoint1);
            }
            return;
        }
        // A user id of 0 is treated the same as having no user info.
        if (myInfo == null || myInfo.userId == 0) {
            {
                Toast toast = Toast.makeText(listener.activity.getContext(), "当前用户信息为空，操作失败", Toast.LENGTH_SHORT);
                JoinPoint showToastJoinPoint2 = Factory.makeJP(showToastSignature2, listener, toast);

                // Toast.show()
                showToastAdvice2(listener, toast, showToastJoinPoint2, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) showToastJoinPoint2);
            }
            return;
        }
        // 从排麦模式切换到其他模式且老板麦位已开启
        if (channelInfo.speakModal == MobileChannelInfo.SpeakModal.MicQueue
                && listener.activity.curSpeakModel != MobileChannelInfo.SpeakModal.MicQueue
                && CoreManager.getCore(VipSeatApi.class).getSeatStatus() == YypSyRoomplay.ChannelVIPSeatStatus.open) {
            // Reached only when the channel is in mic-queue mode, a different mode is selected and
            // the VIP seat status is open. For example, MicQueue to Free with the seat open lands
            // here, while Free to Chair goes straight to the final else.
            IChannelMemberClient channelMemberClient = CoreManager.getCore(IChannelMemberClient.class);
            // With channel mic open the user may confirm closing the seat; otherwise the dialog
            // only informs, and its OK still closes the boom room without changing the mode.
            if (channelMemberClient.isChannelMicOpen()) {
                // 橙马及以上,发送接口
                listener.activity.getDialogManager().showNewStyleDialog("提示", "切换至其他模式后无法开启老板麦位，确认切换嘛？", "确定", "取消", new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        // On OK, this closes the VIP seat without waiting for the result, requests
                        // the mode change using the selection as read at this moment, then closes
                        // the boom room; cancel does nothing and leaves the activity open.
                        CoreManager.getCore(VipSeatApi.class).setSeatOpen(false).subscribe();
                        CoreManager.getGameVoiceSupport().changeChannelMode(myInfo.userId, listener.activity.curSpeakModel, channelInfo.subChannelId);
                        listener.activity.closeBoomRoom();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                // 橙马以下,弹窗提示
                listener.activity.getDialogManager().showNewStyleDialog("提示", "橙马以上用户才能关闭老板麦位", "我知道了", null, new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        // Only the boom room is closed here; the speaking mode stays unchanged.
                        listener.activity.closeBoomRoom();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        } else {
            // The usual path requests the change straight away and closes the boom room; the
            // activity is not finished here.
            CoreManager.getGameVoiceSupport().changeChannelMode(myInfo.userId, listener.activity.curSpeakModel, channelInfo.subChannelId);
            listener.activity.closeBoomRoom();
        }
    }

    @Override
    public void onClick(View v) {
        // onClickSignature must already be set by the static initializer, since every click builds
        // its join point from it.
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, v);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        Object[] state = new Object[]{this, v, joinPoint};
        clickEventHook.clickFilterHook(v, new GameVoiceChannelSelectModeActivity$ConfirmClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static parts for the two toast calls and for onClick, filled once by initSignatures when the
     * class loads.
     */
    private static JoinPoint.StaticPart showToastSignature1 = null;
    private static JoinPoint.StaticPart showToastSignature2 = null;
    private static JoinPoint.StaticPart onClickSignature = null;

    static {
        initSignatures();
    }

    private static void initSignatures() {
        Factory joinPointFactory = new Factory("GameVoiceChannelSelectModeActivity.java", GameVoiceChannelSelectModeActivity$ConfirmClickListener.class);
        showToastSignature1 = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 78);
        showToastSignature2 = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 82);
        onClickSignature = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.GameVoiceChannelSelectModeActivity$2", "android.view.View", "v", "", "void"), 72);
    }

    private static final void showToastBody1(final GameVoiceChannelSelectModeActivity$ConfirmClickListener listener, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Stands in for the first toast's show. It casts the join point's target to
     * android.widget.Toast and lets ToastExceptionHook hook it only on Android 7.1 (N_MR1). It
     * then logs and shows the toast; anything thrown by show is printed and swallowed, so the
     * click handler carries on.
     */
    private static final void showToastAdvice1(GameVoiceChannelSelectModeActivity$ConfirmClickListener listener, Toast toast, JoinPoint joinPoint, ToastExceptionHook exceptionHook, ProceedingJoinPoint joinPoint2) {
        final android.widget.Toast toastContainer = (android.widget.Toast) joinPoint2.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            exceptionHook.hookToast(toastContainer);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            showToastBody1(listener, toast, joinPoint2);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void showToastBody2(GameVoiceChannelSelectModeActivity$ConfirmClickListener listener, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Same steps as showToastAdvice1, for the missing-user toast.
     */
    private static final void showToastAdvice2(GameVoiceChannelSelectModeActivity$ConfirmClickListener listener, Toast toast, JoinPoint joinPoint, ToastExceptionHook exceptionHook, ProceedingJoinPoint joinPoint2) {
        final android.widget.Toast toastContainer = (android.widget.Toast) joinPoint2.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            exceptionHook.hookToast(toastContainer);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            showToastBody2(listener, toast, joinPoint2);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

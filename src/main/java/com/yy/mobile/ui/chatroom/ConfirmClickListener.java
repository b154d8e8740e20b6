/*
 * Handles the confirm button. onClick packs the listener, view and join point into
 * ConfirmClickClosure for ClickEventHook. When the aspect proceeds, onClickBody validates the
 * field, requests the rename and shows a progress dialog. Results return on the main thread to
 * ConfirmSuccessConsumer or ConfirmErrorConsumer, which hide that dialog.
 */
package com.yy.mobile.ui.chatroom;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.chatroom.ChatRoomGroupService;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm button: sends the edited name through ChatRoomGroupService.modifyGroup. The click goes
 * through ClickEventHook.
 */
class ConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature = null;
    final ChatRoomNameActivity activity;

    static {
        initJoinPoints();
    }

    ConfirmClickListener(ChatRoomNameActivity activity){
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory joinFactory = new Factory("ChatRoomNameActivity.java", ConfirmClickListener.class);
        onClickSignature = joinFactory.makeSJP("method-execution", joinFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.chatroom.ChatRoomNameActivity$5", "android.view.View", "v", "", "void"), 159);
    }

    static final void onClickBody(ConfirmClickListener confirmClickListener, View v, JoinPoint jp) {
        String name = confirmClickListener.activity.editText.getText().toString();
        // Text no longer than the prefix means no name was typed, e.g. "8848 " alone is rejected
        // with a prompt and nothing is sent.
        if(name.length() <= confirmClickListener.activity.mChannelId.length()){
            confirmClickListener.activity.toast("请输入群名称");
            return;
        }
        // The gid is narrowed from long to int for modifyGroup, and the full text including the
        // prefix is sent as the new name.
        MLog.info("ChatRoomNameActivity","update groupProps groupName: %s",name);
        //更改群昵称
        CoreManager.getCore(ChatRoomGroupService.class).modifyGroup(Integer.valueOf((int) confirmClickListener.activity.gid),name, null, null, null, null, null, null, null,null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfirmSuccessConsumer(confirmClickListener,name),new ConfirmErrorConsumer(confirmClickListener));
        // Shown after subscribing: observeOn(mainThread) delivers results on a later main-thread
        // pass, so the consumers' hide call comes after this show. The timeout argument is 10 *
        // 1000L = 10000.
        confirmClickListener.activity.getTimeOutProgressDialog().showProcessProgress("正在更改",10 * 1000L);
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(onClickSignature, this, this, v);
        ClickEventHook clickAspect = ClickEventHook.aspectOf();
        Object[] state = new Object[3];
        state[0] = this;
        state[1] = v;
        state[2] = jp;
        ConfirmClickClosure voidClosure = new ConfirmClickClosure(state);
        // Slot order must match the casts in ConfirmClickClosure.run.
        clickAspect.clickFilterHook(v, voidClosure.linkClosureAndJoinPoint(69648));
    }
}

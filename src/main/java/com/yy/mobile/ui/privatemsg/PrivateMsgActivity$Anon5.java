package com.yy.mobile.ui.privatemsg;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.im.addfriend.AddFriendStrategyManager;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.privatemsg.IPrivateMsgCore;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Add friend button handler.
 */
class PrivateMsgActivity$Anon5 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature;
    final PrivateMsgActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PrivateMsgActivity.java", PrivateMsgActivity$Anon5.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.privatemsg.PrivateMsgActivity$Anon5", "android.view.View", "v", "", "void"), 446);
    }

    PrivateMsgActivity$Anon5(PrivateMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = new Object[]{this, view, joinPoint};
        hook.clickFilterHook(view, new PrivateMsgActivity$Anon5$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(PrivateMsgActivity$Anon5 listener, View view, JoinPoint joinPoint) {
        // Does nothing offline; asks to log in when needed.
        if (listener.activity.checkNetToast()) {
            if (listener.activity.isLogined()) {
                boolean isFriend = CoreManager.getCore(IImFriendCore.class).isFriend(listener.activity.mUid);
                try {
                    // Starts the add friend strategy for a non-friend and lifts the block switch
                    // if it was set.
                    if (!isFriend) {
                        AddFriendStrategyManager.getInstance().start();
                        AddFriendStrategyManager.getInstance().requestAddFriendStrategy(listener.activity, listener.activity.mUid);
                        if (listener.activity.blockSwitch) {
                            CoreManager.getCore(IPrivateMsgCore.class).setBlockSwitch(listener.activity.mUid, false);
                        }
                    } else {
                        listener.activity.toast("已经加为好友");
                    }
                } catch (Error e) {
                    MLog.error("PrivateMsg", "addFriend error ", e, new Object[0]);
                }
            } else {
                NavigationUtils.toLogin(listener.activity.getContext(), true, false);
            }
        }
    }
}

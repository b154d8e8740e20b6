package com.yy.mobile.ui.im.chat.base;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.NetworkUtils;
import com.garvato.business.follow.IAttentionService;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class PersonalChatFragment$Anon1 implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint=null;
    final PersonalChatFragment fragment;

    static {
        initJoinPoints();
    }

    PersonalChatFragment$Anon1(PersonalChatFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory Fac = new Factory("PersonalChatFragment.java",PersonalChatFragment$Anon1.class);
        onClickJoinPoint=Fac.makeSJP("method-execution",
                Fac.makeMethodSig("1","onClick","com.yy.mobile.ui.im.chat.base.PersonalChatFragment$Anon1","android.view.View","v","","void"),243);
    }
    static final void onClickBody(PersonalChatFragment$Anon1 listener,View v, org.aspectj.lang.JoinPoint joinPoint){
        // Without a network a toast is shown and nothing is sent or reported.
        if(!NetworkUtils.checkNetworkWithNormalToast(v.getContext()))
            return;
        CoreManager.getCore(IAttentionService.class).followUser(listener.fragment.uid);
        // 上报关注点击
        CoreManager.getStatisticCore().reportAddFriendClick("8",String.valueOf(listener.fragment.uid));
    }


    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint joinPoint=Factory.makeJP(onClickJoinPoint,this,this,v);
        ClickEventHook hook= ClickEventHook.aspectOf();
        Object[] Result={this,v,joinPoint};
        AroundClosure c=new PersonalChatFragment$Anon1$AjcClosure1(Result);
        org.aspectj.lang.ProceedingJoinPoint joinPoint1=c.linkClosureAndJoinPoint(69648);
        hook.clickFilterHook(v,joinPoint1);
    }
}

package com.yy.mobile.ui.im.chat.base;

import android.view.View;

import com.yy.mobile.router.Router;
import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class PersonalChatFragment$Anon6 implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint=null;
    final PersonalChatFragment fragment;

    static {
        initJoinPoints();
    }

    PersonalChatFragment$Anon6(PersonalChatFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory Fac = new Factory("PersonalChatFragment.java",PersonalChatFragment$Anon6.class);
        onClickJoinPoint=Fac.makeSJP("method-execution",
                Fac.makeMethodSig("1","onClick","com.yy.mobile.ui.im.chat.base.PersonalChatFragment$Anon6","android.view.View","v","","void"),582);
    }
    /**
     * Opens the chat settings for the friend's id, so the presenter's chatFriend must be set by
     * the time of the click.
     */
    static final void onClickBody(PersonalChatFragment$Anon6 listener,View v, org.aspectj.lang.JoinPoint joinPoint){
        Router.go(String.format("/GVJump/Jump/im/chat_setting?uid=%s", listener.fragment.mPersonalChatPresenter.chatFriend.id));
    }


    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint joinPoint=Factory.makeJP(onClickJoinPoint,this,this,v);
        ClickEventHook hook= ClickEventHook.aspectOf();
        Object[] Result={this,v,joinPoint};
        AroundClosure c=new PersonalChatFragment$Anon6$AjcClosure1(Result);
        org.aspectj.lang.ProceedingJoinPoint joinPoint1=c.linkClosureAndJoinPoint(69648);
        hook.clickFilterHook(v,joinPoint1);
    }
}

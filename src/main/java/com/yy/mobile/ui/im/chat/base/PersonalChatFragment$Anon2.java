package com.yy.mobile.ui.im.chat.base;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class PersonalChatFragment$Anon2 implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint=null;
    final PersonalChatFragment fragment;

    static {
        initJoinPoints();
    }

    PersonalChatFragment$Anon2(PersonalChatFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory Fac = new Factory("PersonalChatFragment.java",PersonalChatFragment$Anon2.class);
        onClickJoinPoint=Fac.makeSJP("method-execution",
                Fac.makeMethodSig("1","onClick","com.yy.mobile.ui.im.chat.base.PersonalChatFragment$Anon2","android.view.View","v","","void"),342);
    }
    /**
     * startCall still passes through the permission hook, so a click alone does not start a call.
     */
    static final void onClickBody(PersonalChatFragment$Anon2 listener,View v, org.aspectj.lang.JoinPoint joinPoint){
        listener.fragment.startCall();
    }

    @Override
    public void onClick(final View v) {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint,this,this,v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] Result = {this,v,joinPoint};
        AroundClosure c=new PersonalChatFragment$Anon2$AjcClosure1(Result);
        org.aspectj.lang.ProceedingJoinPoint joinPoint1=c.linkClosureAndJoinPoint(69648);
        hook.clickFilterHook(v,joinPoint1);
    }
}

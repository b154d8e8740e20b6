/*
 * Around closure for SendVoiceMessageClickListener: run reads listener, view and join point from
 * the constructor state, calls sendVoiceMessage and returns null.
 */
package com.test;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 处理点击事件的拦截
 */
public class SendVoiceMessageClickClosure extends AroundClosure {

    public SendVoiceMessageClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        SendVoiceMessageClickListener.sendVoiceMessage((SendVoiceMessageClickListener) this.state[0],
                (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}

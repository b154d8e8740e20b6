/*
 * AspectJ around closure whose run unpacks its state array as activity, saved bundle and join
 * point, then runs the real onCreate body.
 */
package com.almefen.zhuiyin.wxapi;

import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class OnCreateClosure extends AroundClosure {
    public OnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The slot order must match the array built in WXPayEntryActivity.onCreate, or these casts
        // fail.
        WXPayEntryActivity.onCreateAdvice((WXPayEntryActivity) this.state[0], (Bundle) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}

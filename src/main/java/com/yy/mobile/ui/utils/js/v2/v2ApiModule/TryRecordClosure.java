/*
 * Around-advice closure holding a UiModule, a params string and a JS callback. Its run ignores the
 * args it is given, forwards the stored values to UiModule.tryRecord and returns null.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TryRecordClosure extends AroundClosure {
    public TryRecordClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = getState();
        ((UiModule) state[0]).tryRecord((String) state[1], (IApiModule.IJSCallback) state[2]);
        return null;
    }
}

/*
 * Closure that startRecord gives to PermissionHook. Its run ignores args, calls doStartRecord with
 * the stored view model and join point, and returns null.
 */
package com.yy.mobile.ui.call.cardedit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartRecordClosure extends AroundClosure {

    public StartRecordClosure(Object[] state) {
        super(state);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CallCardEditViewModel.doStartRecord((CallCardEditViewModel)state[0], (JoinPoint)state[1]);
        return null;
    }
}

/*
 * Around closure for UploadLogsClickListener: run reads listener, view and join point from the
 * constructor state, calls uploadLogs and returns null.
 */
package com.test;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 处理点击事件的拦截
 */
public class UploadLogsClickClosure  extends AroundClosure {

    public UploadLogsClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        UploadLogsClickListener.uploadLogs((UploadLogsClickListener) this.state[0],
                (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}

/*
 * Chain link that claims any TestException by returning true and passes every other throwable, or
 * none, to the next link.
 */
package com.yy.mobile.crash.intercept;

import com.yy.mobile.crash.exception.TestException;
import com.yy.mobile.util.log.MLog;

public class TestExceptionIntercept implements Interceptor {

    public static final String TAG = "ExceptionCatch";

    @Override
    public boolean intercept(Interceptor chain) throws Exception {
        MLog.info(TAG, "TestExceptionIntercept intercept");
        // Without a RealInterceptor there is no throwable to inspect, so the chain stops with
        // false.
        if (chain == null || !(chain instanceof RealInterceptor)) {
            return false;
        }
        RealInterceptor realChain = (RealInterceptor) chain;
        if (realChain != null) {
            if (realChain.getThrowable() != null && realChain.getThrowable() instanceof TestException) {
                return true;
            }
            return realChain.intercept(chain);
        }
        return false;
    }
}

/*
 * One link of the throwable chain; returning true stops it.
 */
package com.yy.mobile.crash.intercept;

public interface Interceptor {
    public boolean intercept(Interceptor chain) throws Exception;
}

/*
 * Checks a caught throwable's stack-trace text against configured filter keys, as one link of the
 * RealInterceptor chain. It renders the chain's throwable with Log.getStackTraceString, tests the
 * single key first and then each entry of the key list. On the first substring hit it records its
 * FilterErrKeysBean through ExceptionCatch.setFilterLocal and returns true, which stops the chain.
 * With no throwable, an empty trace or no hit, it hands control to the next link.
 */
package com.yy.mobile.crash.intercept;

import android.text.TextUtils;
import android.util.Log;

import com.yy.mobile.crash.ExceptionCatch;
import com.yy.mobile.crash.model.FilterErrKeysBean;
import com.yy.mobile.util.log.MLog;

import java.util.List;

public class FilterKeyIntercept implements Interceptor {

    private FilterErrKeysBean mFilterBean;
    public static final String TAG = "ExceptionCatch";

    public FilterKeyIntercept(FilterErrKeysBean filterBean) {
        mFilterBean = filterBean;
    }

    @Override
    public boolean intercept(Interceptor chain) throws Exception {
        MLog.info(TAG, "FilterKeyIntercept intercept");
        boolean ret = false;
        // Only a RealInterceptor carries the throwable, so any other argument ends the chain with
        // false.
        if (chain == null || !(chain instanceof RealInterceptor)) {
            return false;
        }
        RealInterceptor realChain = (RealInterceptor) chain;
        if (realChain != null) {
            if (realChain.getThrowable() != null) {
                String errStr = Log.getStackTraceString(realChain.getThrowable());
                // A null bean gives an empty key, which the isEmpty check skips; empty entries in
                // the key list are skipped the same way.
                String key = mFilterBean == null ? "" : mFilterBean.getKey();
                if (!TextUtils.isEmpty(errStr)) {
                    //single key
                    if (!TextUtils.isEmpty(key) && errStr.contains(key)) {
                        ExceptionCatch.setFilterLocal(mFilterBean);
                        ret = true;
                        MLog.info(TAG, "FilterKeyIntercept intercept key true:%s,err:%s", key, errStr);
                        return ret;
                    }
                    //keys
                    List<String> keys = mFilterBean == null ? null : mFilterBean.getKeys();

                    if (keys != null && keys.size() > 0) {
                        for (String item : keys) {
                            if (!TextUtils.isEmpty(item) && errStr.contains(item)) {
                                ExceptionCatch.setFilterLocal(mFilterBean);
                                MLog.info(TAG, "FilterKeyIntercept intercept keys true:%s,err:%s", key, errStr);
                                ret = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (ret) {
                return ret;
            } else {
                // No match, so the next interceptor runs and its result becomes this one's.
                return realChain.intercept(chain);
            }
        }
        return false;
    }
}

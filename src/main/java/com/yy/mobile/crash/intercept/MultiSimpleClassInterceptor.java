package com.yy.mobile.crash.intercept;

import com.yy.mobile.crash.ExceptionCatch;
import com.yy.mobile.crash.model.FilterBean;
import com.yy.mobile.util.log.MLog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Catches a crash whose throwable is of one of the listed exception classes (exactly that class,
 * not a subclass). The class's filter, if it has one, becomes the filter of this crash.
 */
public class MultiSimpleClassInterceptor implements Interceptor {

    public static final String TAG = "ExceptionCatch";

    private final Map<Class<?>, FilterBean> classes;

    private MultiSimpleClassInterceptor(Map<Class<?>, FilterBean> classes) {
        this.classes = classes;
    }

    @Override
    public boolean intercept(Interceptor chain) throws Exception {
        MLog.info(TAG, "MultiSimpleClassInterceptor intercept");
        if (!(chain instanceof RealInterceptor)) {
            return false;
        }
        RealInterceptor realChain = (RealInterceptor) chain;
        Throwable throwable = realChain.getThrowable();
        if (throwable != null && classes.containsKey(throwable.getClass())) {
            FilterBean filter = classes.get(throwable.getClass());
            if (filter != null) {
                ExceptionCatch.setFilterLocal(filter);
            }
            return true;
        }
        return realChain.intercept(chain);
    }

    public static final class Builder {
        private final Map<Class<?>, FilterBean> classes = new LinkedHashMap<>();

        public Builder addExceptionClass(Class<?> clazz) {
            return addExceptionClass(clazz, null);
        }

        public Builder addExceptionClass(Class<?> clazz, FilterBean filter) {
            classes.put(clazz, filter);
            return this;
        }

        public MultiSimpleClassInterceptor build() {
            return new MultiSimpleClassInterceptor(classes);
        }
    }
}

/*
 * Holds everything an UncaughtExceptionHandler reads when it is built: context, catch config,
 * crash strategy, restart listener and interceptor list. The nested Builder gathers these through
 * chained setters, and build() copies its field references into this holder. Nothing is validated,
 * so any field left unset stays null, and the handler's null checks decide the outcome. The
 * interceptor list is passed by reference, not copied, so the built object and the Builder share
 * the same list object.
 */
package com.yy.mobile.crash;

import android.content.Context;

import com.yy.mobile.crash.intercept.Interceptor;
import com.yy.mobile.crash.model.CatchConfig;

import java.util.concurrent.CopyOnWriteArrayList;

public class ExceptionCatchBuilder {
    private CatchConfig mCatchConfig;
    private Context mContext;
    /**
     * CopyOnWriteArrayList lets an interceptor chain iterate a stable snapshot even if the list is
     * changed from another thread at the same time.
     */
    private CopyOnWriteArrayList<Interceptor> interceptors;
    private ICrashStrategy mCrashHandler;
    private IRestartAppListener mIRestartAppListener;

    public CatchConfig getCatchConfig() {
        return this.mCatchConfig;
    }

    public Context getContext() {
        return this.mContext;
    }

    public ICrashStrategy getCrashHandler() {
        return this.mCrashHandler;
    }

    public IRestartAppListener getIRestartAppListener() {
        return this.mIRestartAppListener;
    }

    public CopyOnWriteArrayList<Interceptor> getInterceptors() {
        return this.interceptors;
    }

    /**
     * Private, so instances come only from Builder.build(); the same Builder can build several
     * holders that share one interceptor list.
     */
    private ExceptionCatchBuilder(Builder builder) {
        this.interceptors = builder.interceptors;
        this.mCrashHandler = builder.mCrashHandler;
        this.mContext = builder.mContext;
        this.mCatchConfig = builder.mCatchConfig;
        this.mIRestartAppListener = builder.mIRestartAppListener;
    }

    public static final class Builder {
        /**
         * Created lazily and public, so it stays null until addInterceptor or setInterceptors
         * runs; getInterceptors() on the built object can then return null.
         */
        public CopyOnWriteArrayList<Interceptor> interceptors;
        private CatchConfig mCatchConfig;
        private Context mContext;
        private ICrashStrategy mCrashHandler;
        private IRestartAppListener mIRestartAppListener;

        /**
         * Creates the list on first use; null and duplicate interceptors are appended as given,
         * and order of calls is the list order.
         */
        public Builder addInterceptor(Interceptor interceptor) {
            if (this.interceptors == null) {
                this.interceptors = new CopyOnWriteArrayList<>();
            }
            this.interceptors.add(interceptor);
            return this;
        }

        public ExceptionCatchBuilder build() {
            return new ExceptionCatchBuilder(this);
        }

        public Builder setCatchConfig(CatchConfig catchConfig) {
            this.mCatchConfig = catchConfig;
            return this;
        }

        public Builder setContext(Context context) {
            this.mContext = context;
            return this;
        }

        public Builder setCrashHandler(ICrashStrategy iCrashStrategy) {
            this.mCrashHandler = iCrashStrategy;
            return this;
        }

        /**
         * Replaces any list built by earlier addInterceptor calls; later addInterceptor calls
         * append to the passed list itself, changing the caller's list.
         */
        public Builder setInterceptors(CopyOnWriteArrayList<Interceptor> copyOnWriteArrayList) {
            this.interceptors = copyOnWriteArrayList;
            return this;
        }

        public Builder setRestartAppListener(IRestartAppListener iRestartAppListener) {
            this.mIRestartAppListener = iRestartAppListener;
            return this;
        }
    }
}

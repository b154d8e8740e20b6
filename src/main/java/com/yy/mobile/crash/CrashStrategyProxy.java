/*
 * Holds an active ICrashStrategy and forwards each lifecycle call to it, skipping the call when
 * none is set. The starting strategy is chosen once from CatchConfig's upload-log strategy name
 * and remembered. setCrashStrategy can swap in another strategy, and resetCrashStrategy restores
 * the one chosen at construction.
 */
package com.yy.mobile.crash;

import android.content.Context;
import android.text.TextUtils;

import com.yy.mobile.crash.model.CatchConfig;
import com.yy.mobile.util.log.MLog;

public class CrashStrategyProxy implements ICrashStrategy {
    private Context mContext;
    private ICrashStrategy mCrashStrategy;
    private CatchConfig mCatchConfig;
    /**
     * Strategy picked in the constructor; resetCrashStrategy returns to it.
     */
    private ICrashStrategy mOriginCrashStrategy;

    public CrashStrategyProxy(Context context, CatchConfig config) {
        mContext = context;
        mCatchConfig = config;
        // A null config or an empty name falls back to GameVoiceCrashStrategy, and this check also
        // keeps a null name out of the switch.
        if (mCatchConfig == null || TextUtils.isEmpty(mCatchConfig.getUploadLogStrategy())){
            mOriginCrashStrategy = new GameVoiceCrashStrategy(mContext);
        }else {
            switch (mCatchConfig.getUploadLogStrategy()){
                case "YYCrashHandleStrategy":
                    mOriginCrashStrategy = new YYCrashHandleStrategy(mContext);
                    break;
                case "GameVoiceCrashStrategy":
                // Any unknown name falls through here. For example, "Foo" gives
                // GameVoiceCrashStrategy; only "YYCrashHandleStrategy" selects the other class.
                default:
                    mOriginCrashStrategy = new GameVoiceCrashStrategy(mContext);
            }
        }
        setCrashStrategy(mOriginCrashStrategy);
        MLog.info("ExceptionCatch","mOriginCrashStrategy %s" + mOriginCrashStrategy);
    }

    /**
     * Accepts null, which turns every forwarded call into a no-op until a strategy is set or
     * reset.
     */
    public void setCrashStrategy(ICrashStrategy crashStrategy) {
        mCrashStrategy = crashStrategy;
    }

    public ICrashStrategy getCrashStrategy() {
        return mCrashStrategy;
    }

    @Override
    public void onStartCatch(UncaughtExceptionHandler handler) {
        // Every forwarding method below uses this same null check before delegating.
        if (mCrashStrategy != null){
            mCrashStrategy.onStartCatch(handler);
        }
    }

    @Override
    public void preUncaughtException(Thread thread, Throwable ex, UncaughtExceptionHandler handler) {
        if (mCrashStrategy != null){
            mCrashStrategy.preUncaughtException(thread, ex, handler);
        }
    }

    @Override
    public void reportInterceptExceptionLog(Thread thread, Throwable ex, UncaughtExceptionHandler handler) {
        if (mCrashStrategy != null){
            mCrashStrategy.reportInterceptExceptionLog(thread, ex, handler);
        }
    }

    @Override
    public void reportUnInterceptExceptionLog(Thread thread, Throwable ex, UncaughtExceptionHandler handler) {
        if (mCrashStrategy != null){
            mCrashStrategy.reportUnInterceptExceptionLog(thread, ex, handler);
        }
    }

    @Override
    public void finishUncaughtException(Thread thread, Throwable ex, UncaughtExceptionHandler handler) {
        if (mCrashStrategy != null){
            mCrashStrategy.finishUncaughtException(thread, ex, handler);
        }
    }

    @Override
    public void onStopCatch(UncaughtExceptionHandler handler) {
        if (mCrashStrategy != null){
            mCrashStrategy.onStopCatch(handler);
        }
    }

    public void resetCrashStrategy(){
        mCrashStrategy = mOriginCrashStrategy;
    }
}

/*
 * Times intercepted methods and constructors and, in debuggable builds, writes one debug line with
 * the declaring type, member name, an argument summary and two durations. aroundJoinPoint calls
 * proceed first and returns its result unchanged. If the call throws, the exception propagates and
 * nothing is logged. methodHook and constructorHook are empty and carry no logic.
 */
package com.yy.mobile.ui.aop;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.ConstructorSignature;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * 系统级打印方法和构造函数 切入 Method 和 constructorHook
 */
public class TimeLogHook {

    public static final String TAG = "TimeLog";
    public static TimeLogHook ajc$perSingletonInstance = null;
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new TimeLogHook();
    }

    public static TimeLogHook aspectOf() {
        TimeLogHook hook = ajc$perSingletonInstance;
        if (hook == null) {
            throw new NoAspectBoundException("com.yy.mobile.ui.aop.TimeLogHook", ajc$initFailureCause);
        }
        return hook;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    public void methodHook() {
    }

    public void constructorHook() {
    }

    /**
     * Returns exactly what proceed returned, so wrapping a method never changes its result.
     */
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        Signature signature = joinPoint.getSignature();
        // nanoTime is used rather than wall-clock time, so the durations are unaffected by clock
        // changes.
        long start = System.nanoTime();
        Object result = joinPoint.proceed();
        if (BasicConfig.getInstance().isDebuggable()) {
            // Read after proceed has returned. The second duration below therefore measures only
            // the time spent building this log line, not the call itself.
            long end = System.nanoTime();
            String methodName;
            if (signature instanceof MethodSignature) {
                methodName = ((MethodSignature) signature).getName();
            } else if (signature instanceof ConstructorSignature) {
                methodName = ((ConstructorSignature) signature).getName();
            } else {
                // Any other signature kind leaves the name empty, which gives output such as
                // "com.a.B.[...]".
                methodName = "";
            }
            StringBuilder builder = new StringBuilder();
            builder.append(signature.getDeclaringTypeName()).append(".").append(methodName).append("[");
            // Strings, numbers and booleans print their values, other objects print their simple
            // class name, and a null leaves an empty slot. For example, the arguments ("id", 3,
            // null, new int[0]) give "[id,3,,int[]]".
            for (int i = 0, length = joinPoint.getArgs().length; i < length; i++) {
                Object arg = joinPoint.getArgs()[i];
                if (arg instanceof String) {
                    builder.append(arg);
                } else if (arg instanceof Number) {
                    builder.append(arg);
                } else if (arg instanceof Boolean) {
                    builder.append(arg);
                } else if (arg != null) {
                    builder.append(arg.getClass().getSimpleName());
                }
                // A comma goes after every argument except the last, so zero arguments give "[]".
                if (i != joinPoint.getArgs().length - 1) {
                    builder.append(",");
                }
            }
            builder.append("]");
            // The first figure runs from before proceed and the second from end; toMillis
            // truncates, so 12,900,000 ns prints as 12ms.
            builder.append(" -->[")
                    .append(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start))
                    .append("ms,").append(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - end))
                    .append("ms]");

            MLog.debug(TAG, builder.toString());
        }
        return result;
    }

}

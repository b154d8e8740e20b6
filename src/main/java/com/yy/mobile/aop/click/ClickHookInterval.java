/*
 * Marks a type with a click interception interval, kept at runtime for reflective lookup.
 */
package com.yy.mobile.aop.click;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 默认1秒的点击事件拦截间隔
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ClickHookInterval {
    /**
     * Given in milliseconds, matching the one-second default.
     */
    long inverval() default 1000;
}

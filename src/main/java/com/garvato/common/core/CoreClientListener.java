/*
 * Marks a public listener method with the event class it listens to, and runtime retention lets
 * CoreManager read it by reflection.
 */
package com.garvato.common.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface CoreClientListener {
    Class<?> coreClientClass();
}

package com.garvato.common.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public method that receives the events notified under coreClientClass, matched by method
 * name; registerAnnotatedClient reads it like CoreClientListener.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface CoreClientListenerAnnotation {
    Class<?> coreClientClass();
}

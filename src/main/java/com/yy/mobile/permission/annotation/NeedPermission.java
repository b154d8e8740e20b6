package com.yy.mobile.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A method that runs only once the user has granted the permissions (PermissionHook asks first).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NeedPermission {

    String[] permissions();

    /** The texts of the description dialog, shown before asking when showDescriptionDialog. */
    String[] content() default {};

    boolean showDescriptionDialog() default false;

    int requestCode() default 0;
}

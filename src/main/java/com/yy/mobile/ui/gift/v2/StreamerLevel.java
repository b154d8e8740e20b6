/*
 * Source-only annotation listing four int background levels, NORMAL through PURPLE.
 */
package com.yy.mobile.ui.gift.v2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 礼物连击载体等级
 */
@Retention(RetentionPolicy.SOURCE)
public @interface StreamerLevel {
    int NORMAL = 0;
    int GREEN = 1;
    int PINK = 2;
    int PURPLE = 3;
}

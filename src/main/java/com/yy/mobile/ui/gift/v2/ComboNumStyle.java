/*
 * Source-only int constants for combo digit styles; getComboText passes GROUP_NUM as a level.
 */
package com.yy.mobile.ui.gift.v2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 连赠数字风格常量
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ComboNumStyle {

    int NORMAL_NUM = 0;
    int GROUP_NUM = 1;
    int HIGH_LIGHT_NUM = 2;
}

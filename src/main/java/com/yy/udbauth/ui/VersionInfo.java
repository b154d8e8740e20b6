package com.yy.udbauth.ui;

/**
 * UI的版本号。
 */
public class VersionInfo {

    /**
     * UI模块的版本号
    */
    public static final String VERSION = " 2.1.9_2326545 ".trim();
}

package com.yy.mobile.router.url;

/**
 * 弹框
 * <p>
 * Router://GVJump/Dialog/charge
 */
public class DialogUrlMapping {

    /**
     * 充值弹框
     */
    public static final String FRAGMENT_DIALOG_CHARGE = UrlMapping.PREFIX_FRAGMENT_DIALOG + "/charge";
    /**
     * 充值弹框(带参数)
     */
    public static final String FORMAT_FRAGMENT_DIALOG_CHARGE = FRAGMENT_DIALOG_CHARGE + "?price=%s";


}

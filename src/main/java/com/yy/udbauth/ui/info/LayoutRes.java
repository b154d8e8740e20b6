package com.yy.udbauth.ui.info;

import com.yy.android.udbauth_ui.R;

/** The layouts of the account screens; the app may set its own in place of these. */
public class LayoutRes {
    public int ua_fragment_login = R.layout.ua_fragment_login;
    public int ua_fragment_register = R.layout.ua_fragment_register;
    public int ua_fragment_find_my_password = R.layout.ua_fragment_find_my_password;
    public int ua_fragment_modify_password = R.layout.ua_fragment_modify_password;
    public int ua_fragment_country_select = R.layout.ua_fragment_country_select;
    public int ua_fragment_sms_login = R.layout.ua_fragment_sms_login;
    public int ua_fragment_verify = R.layout.ua_fragment_verify;
    public int ua_fragment_picture_verify = R.layout.ua_fragment_picture_verify;
    public int ua_fragment_mobile_verify = R.layout.ua_fragment_mobile_verify;
    public int ua_fragment_hardware_verify = R.layout.ua_fragment_hardware_verify;
    public int ua_fragment_sms_verify = R.layout.ua_fragment_sms_verify;
    public int ua_fragment_sms_up_verify = R.layout.ua_fragment_sms_up_verify;
    public int ua_fragment_webview = R.layout.ua_fragment_webview;
}

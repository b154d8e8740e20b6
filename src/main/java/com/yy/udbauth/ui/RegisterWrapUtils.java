/*
 * Opens the SMS registration and SMS login pages as fragments. Each first starts an
 * AuthCallbackProxy session for its operation with the appId held by AuthUiManager, then passes
 * the page style and any prefill values in a Bundle.
 */
package com.yy.udbauth.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.yy.mobile.util.log.MLog;
import com.yy.udbauth.ui.fragment.RegisterWrapFragment;
import com.yy.udbauth.ui.fragment.SmsLoginWrapFragment;
import com.yy.udbauth.ui.style.PageStyle;
import com.yy.udbauth.ui.style.RegisterPageStyle;
import com.yy.udbauth.ui.tools.AuthResultListener;
import com.yy.udbauth.ui.tools.FragmentLauncher;
import com.yy.udbauth.ui.tools.OpreateType;

public class RegisterWrapUtils {
    /**
     * 显示短信注册页面
     */
    public static void showSmsRegister(Activity activity, RegisterPageStyle pageStyle,
                                       AuthResultListener resultListener, int step, String mobile, String countryNum) {
        // AuthUiManager only holds an appId after a successful init, so before that the session
        // starts with null.
        AuthCallbackProxy.begin(resultListener, OpreateType.SMS_REGISTER, AuthUiManager.getInstance().getAppId());

        // 页面跳转
        MLog.info("devuser", "RegisterWrapUtils showSmsRegisterActivity");
        // Step, mobile and country number reach the page only with a non-null style; without one
        // they are dropped and the page starts with no extras.
        if (pageStyle != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_page_style", pageStyle);
            bundle.putInt("extra_step", step);
            // An empty mobile is left out, while countryNum is added whenever non-null, even if
            // empty.
            if (!TextUtils.isEmpty(mobile)) bundle.putString("extra_mobile", mobile);
            if (countryNum != null) bundle.putString("extra_country_num", countryNum);

            FragmentLauncher.start(activity, RegisterWrapFragment.class, bundle);
        } else {
            FragmentLauncher.start(activity, RegisterWrapFragment.class);
        }
    }

    /**
     * 显示短信注册页面
     */
    public static void showSmsRegister(Activity activity, RegisterPageStyle pageStyle,
                                       AuthResultListener resultListener) {
        // Defaults to step 0 with no prefilled mobile or country number.
        showSmsRegister(activity, pageStyle, resultListener, 0, null, null);
    }

    public static void showSmsLogin(Activity activity,
                                    PageStyle pageStyle,
                                    AuthResultListener callback) {
        AuthCallbackProxy.begin(callback, OpreateType.SMS_LOGIN, AuthUiManager.getInstance().getAppId());

        // 页面跳转
        if (pageStyle != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_page_style", pageStyle);

            FragmentLauncher.start(activity, SmsLoginWrapFragment.class, bundle);
        } else {
            FragmentLauncher.start(activity, SmsLoginWrapFragment.class);
        }
    }
}

/*
 * Runnable that recomputes the login button skin from the area code, the typed mobile number and
 * the agreement state.
 */
package com.yy.udbauth.ui.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import com.lib_zxing.R;
import com.yy.mobile.ui.login.OneTouchLoginHelper;

/**
 * Enables the submit button only when a mobile number is entered (11 digits for +86)
 * and the agreement is checked.
 */
class SmsLoginButtonStateUpdater implements Runnable {
    final SmsLoginWrapFragment fragment;

    SmsLoginButtonStateUpdater(SmsLoginWrapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        TextView areaCodeView = fragment.countryNumberView;
        // A missing area code view counts as an empty code, which is not "+86", so any non-empty
        // number passes the length check.
        String areaCode = areaCodeView == null ? "" : areaCodeView.getText().toString().trim();
        String mobile = fragment.mobileEdit.getText().toString();
        fragment.loginButton.setTextColor(fragment.getResources().getColor(R.color.white));
        if (!TextUtils.isEmpty(fragment.mobileEdit.getText().toString())) {
            // Example: "+86" with "1380013800" (10 digits) fails here and falls through to
            // setBtnBgSkin(false); other codes accept a number of any length.
            if (!areaCode.equals("+86") || mobile.length() == 11) {
                if (OneTouchLoginHelper.INSTANCE.isCheckedAgreement()) {
                    fragment.setBtnBgSkin(true);
                    return;
                }
            }
        }
        fragment.setBtnBgSkin(false);
    }
}

/*
 * Watches the text field it is attached to and calls fragment.refreshAgreementState on every
 * change; the before-change and after-change callbacks are left empty.
 */
package com.yy.udbauth.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class SmsLoginWrapTextWatcher implements TextWatcher {
    final SmsLoginWrapFragment fragment;

    SmsLoginWrapTextWatcher(SmsLoginWrapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.refreshAgreementState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

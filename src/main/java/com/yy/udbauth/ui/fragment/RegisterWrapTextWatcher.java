/*
 * Text watcher that asks the wrap fragment to recompute its next button state on every text
 * change. The before and after callbacks do nothing.
 */
package com.yy.udbauth.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterWrapTextWatcher implements TextWatcher {

    final RegisterWrapFragment fragment;

    RegisterWrapTextWatcher(RegisterWrapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.updateNextButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

/*
 * Keeps the title bar's right-hand confirm text enabled only while the name field is still
 * non-empty after StringUtils.stringFilter. The activity registers it on mEdName in onCreateBody,
 * and only afterTextChanged does any work.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.text.Editable;
import android.text.TextWatcher;

import com.yy.mobile.util.StringUtils;

class MobileChannelSetNameActivity$1 implements TextWatcher {
    final MobileChannelSetNameActivity activity;

    MobileChannelSetNameActivity$1(MobileChannelSetNameActivity mobileChannelSetNameActivity) {
        this.activity = mobileChannelSetNameActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the whole field from the activity rather than the Editable argument, so each edit
        // re-evaluates the full current text, and a prefilled name set in onCreateBody enables the
        // button too.
        if (StringUtils.isEmpty(StringUtils.stringFilter(this.activity.mEdName.getText().toString()))) {
            this.activity.mTitleBar.getRightText().setEnabled(false);
        } else {
            this.activity.mTitleBar.getRightText().setEnabled(true);
        }
    }
}

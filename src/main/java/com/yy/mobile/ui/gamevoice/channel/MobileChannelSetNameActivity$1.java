package com.yy.mobile.ui.gamevoice.channel;

import android.text.Editable;
import android.text.TextWatcher;

import com.yy.mobile.util.StringUtils;

/**
 * Keeps the confirm button's enabled state in step with the name field.
 */
class MobileChannelSetNameActivity$1 implements TextWatcher {
    final MobileChannelSetNameActivity this$0;

    MobileChannelSetNameActivity$1(MobileChannelSetNameActivity mobileChannelSetNameActivity) {
        this.this$0 = mobileChannelSetNameActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field rather than s. Text that is empty after stringFilter disables confirm,
        // so text made only of filtered characters cannot be submitted.
        if (StringUtils.isEmpty(StringUtils.stringFilter(this.this$0.mEdName.getText().toString()))) {
            this.this$0.mTitleBar.getRightText().setEnabled(false);
        } else {
            this.this$0.mTitleBar.getRightText().setEnabled(true);
        }
    }
}

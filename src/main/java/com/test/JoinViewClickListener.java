package com.test;

import android.content.Intent;
import android.view.View;

/** Opens the entrance-animation test screen. */
class JoinViewClickListener implements View.OnClickListener {
    final TestSendGifFragment fragment;

    JoinViewClickListener(TestSendGifFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(v.getContext(), JoinViewActivity.class));
    }
}

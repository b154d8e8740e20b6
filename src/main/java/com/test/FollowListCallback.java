package com.test;

import android.widget.EditText;

import com.almefen.zhuiyin.R;
import com.garvato.business.follow.MyAttentionInfo;

/**
 * Puts the attention picked in the follow list into the send-gift form as the receiver: its uid,
 * nick and, when the user sits in a channel, the channel's ids.
 */
class FollowListCallback implements AttentionInfoListener {
    final FollowListClickListener listener;

    FollowListCallback(FollowListClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttentionSelected(MyAttentionInfo info) {
        ((EditText) listener.view.findViewById(R.id.et_user_id)).setText(String.valueOf(info.uid));
        ((EditText) listener.view.findViewById(R.id.et_nick)).setText(info.nick);
        if (info.topSid > 0) {
            ((EditText) listener.view.findViewById(R.id.et_sid)).setText(String.valueOf(info.topSid));
            ((EditText) listener.view.findViewById(R.id.et_subid)).setText(String.valueOf(info.subSid));
        }
    }
}

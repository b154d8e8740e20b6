package com.yy.yylivekit.anchor;

import com.duowan.mobile.utils.Logger2;
import com.yy.PassthroughListener;
import com.yy.mediaframework.YYVideoSDK;

import java.util.HashMap;

/**
 * Hands the media proxy's pass-through config (for example the PTS strategy) on to the video
 * library that encodes the publisher's stream.
 */
class PassthroughCallbackImpl implements PassthroughListener {

    final Publisher publisher;

    PassthroughCallbackImpl(Publisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public void onPassthroughDataUp(int type, int subType, HashMap data) {
        Logger2.info("Publisher", "onPassthroughDataUp type:" + type + ", subType:" + subType + ", data:" + data);
        YYVideoSDK.getInstance().onPassthroughData(type, subType, data);
    }
}

package com.yy.yylivekit.anchor;

import com.yy.mediaframework.YYVideoLib2YCloudListener;

/**
 * The publisher's listener registered with the video library.
 */
class YCloudListenerImpl implements YYVideoLib2YCloudListener {

    final Publisher publisher;

    YCloudListenerImpl(Publisher publisher) {
        this.publisher = publisher;
    }
}

/*
 * Integer codes for share targets, stored in ShareItem; ShareDialog branches on SHARE_TYPE_SQUARE
 * and SHARE_TYPE_FANS, and the annotation itself is kept only in source.
 */
package com.yy.mobile.ui.gamevoice.channelview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareType {
    int SHARE_TYPE_WECHAT = 0;
    int SHARE_TYPE_QQ = 1;
    int SHARE_TYPE_WECHAT_MOMENT = 2;
    int SHARE_TYPE_QZONE = 3;
    int SHARE_TYPE_SQUARE = 4;
    int SHARE_TYPE_YY = 5;
    int SHARE_TYPE_FANS = 6;
    int SHARE_TYPE_COPY =  7;
}

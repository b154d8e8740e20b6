package com.yy.yylivekit.audience.view;

/**
 * 视频媒体视图的基础接口
 */
public interface LiveMediaView {

}

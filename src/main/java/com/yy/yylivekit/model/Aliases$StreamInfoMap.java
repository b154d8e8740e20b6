package com.yy.yylivekit.model;

import com.duowan.mobile.mediaproxy.MediaInvoke;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 流的信息
 */
public final class Aliases$StreamInfoMap extends HashMap<Integer, ArrayList<MediaInvoke.LiveStreamInfo>> {
}

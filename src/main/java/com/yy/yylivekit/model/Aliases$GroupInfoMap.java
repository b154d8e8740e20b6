package com.yy.yylivekit.model;

import com.duowan.mobile.mediaproxy.MediaInvoke;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 组的信息
 */
public final class Aliases$GroupInfoMap extends HashMap<Integer, ArrayList<MediaInvoke.LiveGroupInfo>> {
}

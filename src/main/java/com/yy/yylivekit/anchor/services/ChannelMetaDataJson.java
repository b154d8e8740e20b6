/*
 * JSONObject built from a ChannelMetaData map. Each Byte key is written as its decimal string with
 * its int value, so key -5 becomes "-5"; a null metaData or map throws.
 */
package com.yy.yylivekit.anchor.services;

import com.duowan.mobile.mediaproxy.MediaInvoke;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class ChannelMetaDataJson extends JSONObject{
    final MediaInvoke.ChannelMetaData metaData;
    ChannelMetaDataJson(MediaInvoke.ChannelMetaData metaData) throws JSONException {
        super();
        this.metaData = metaData;
        for (Map.Entry<Byte, Integer> item : this.metaData.channelMetaData.entrySet()) {
            put(String.valueOf(item.getKey()), item.getValue());
        }
    }
}

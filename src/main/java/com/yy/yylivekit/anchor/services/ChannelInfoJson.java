/*
 * JSONObject that keeps channelId and metaData as fields and writes them under "channel_id" and
 * "meta_data". A null value passed to put leaves its key out.
 */
package com.yy.yylivekit.anchor.services;

import org.json.JSONException;
import org.json.JSONObject;

final class ChannelInfoJson extends JSONObject {
    final Long channelId;
    final JSONObject metaData;

    ChannelInfoJson(Long channelId,
                    JSONObject metaData) throws JSONException {
        super();
        this.channelId = channelId;
        this.metaData = metaData;
        put("channel_id", this.channelId);
        put("meta_data", this.metaData);
    }
}

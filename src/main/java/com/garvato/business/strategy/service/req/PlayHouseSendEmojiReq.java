/*
 * Builds a YypRequest named PlayHouseSendEmojiReq that sends this object as JSON bytes. Its Data
 * describes one emoji from fromUid, with emoji, emojiResult and thumbnail strings and an integer
 * emojiType.
 */
package com.garvato.business.strategy.service.req;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class PlayHouseSendEmojiReq extends YypRequest {

    public static final String URL = "PlayHouseSendEmojiReq";

    public PlayHouseSendEmojiReq() {
        super(URL);
    }

    @NonNull
    @Override
    public byte[] getProtocol() {
        String protocol = JsonParser.toJson(this);
        // getBytes() with no argument encodes the JSON text in the platform default charset.
        return protocol.getBytes();
    }

    @DontProguardClass
    public static class Data {
        public long fromUid;
        public String emojiResult;
        public String emoji;
        public String thumbnail;
        public int    emojiType;
    }

}

package com.yy.channel.proto;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

/** A nested, repeated nano message written with toByteArray and read back with mergeFrom. */
public class ChannelStreamInfoRoundTripTest {

    @Test
    public void streamIdAndRepeatedEntriesSurviveWriteAndParse() throws Exception {
        ChannelStreamInfo sent = new ChannelStreamInfo();
        sent.streamId = 1L << 33;
        sent.streamEntries = new StreamInfo[] {entry("hd", 1280, 9L << 32), entry("sd", 640, 5L)};

        ChannelStreamInfo got = MessageNano.mergeFrom(new ChannelStreamInfo(), MessageNano.toByteArray(sent));

        assertEquals(1L << 33, got.streamId);
        assertEquals(2, got.streamEntries.length);
        assertEquals("hd", got.streamEntries[0].title);
        assertEquals(1280, got.streamEntries[0].width);
        assertEquals(9L << 32, got.streamEntries[0].size);
        assertEquals("sd", got.streamEntries[1].title);
        assertEquals("u-sd", got.streamEntries[1].url);
    }

    private static StreamInfo entry(String title, int width, long size) {
        StreamInfo s = new StreamInfo();
        s.title = title;
        s.width = width;
        s.size = size;
        s.url = "u-" + title;
        return s;
    }
}

/*
 * The constructor fills a map from video stream config keys to integer values, and fast access is
 * always set to 1.
 */
package com.yy.yylivekit.utils;

import com.norletix.video.MediaVideoMsg;

import java.util.HashMap;

final class JsonUtils$2 extends HashMap<Integer, Integer> {
    JsonUtils$2(int streamType, long uid, int pairId, int codeRate, int encodeType, int width, int height) {
        put(Integer.valueOf(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_STREAM_TYPE), Integer.valueOf(streamType));
        // The uid is narrowed to int, which keeps only its low 32 bits: a uid of 4294967297 is
        // stored as 1.
        put(Integer.valueOf(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_SPEAKER_UID), Integer.valueOf((int) uid));
        put(Integer.valueOf(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_STREAM_A_V_PAIR_ID), Integer.valueOf(pairId));
        put(Integer.valueOf(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_ENABLE_FAST_ACCESS), Integer.valueOf(1));
        put(Integer.valueOf(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_CODE_RATE), Integer.valueOf(codeRate));
        put(Integer.valueOf(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_ENCODE_TYPE), Integer.valueOf(encodeType));
        // Resolution is only configured for stream type 2
        if (streamType == 2) {
            // For any other stream type the width and height arguments are ignored, and the map
            // has no resolution keys.
            put(Integer.valueOf(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_RESOLUTION_WIDTH), Integer.valueOf(width));
            put(Integer.valueOf(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_RESOLUTION_HEIGHT), Integer.valueOf(height));
        }
    }
}

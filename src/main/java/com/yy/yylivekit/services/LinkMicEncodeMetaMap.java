/*
 * Flattens a codec configuration into a string-keyed map of encoder settings. It holds the H.265
 * flag, bitrate, width, height, frame rate, the codec name for the anchor's encode type, and an
 * aspect label taken from the frame's orientation. The config is also kept in a field.
 */
package com.yy.yylivekit.services;

import com.yy.yylivekit.anchor.EncodeConfig;

import java.util.HashMap;

class LinkMicEncodeMetaMap extends HashMap<String, Object> {
    final GetPublishConfigOperation.CodecConfig codecConfig;

    LinkMicEncodeMetaMap(GetPublishConfigOperation.CodecConfig codecConfig) {
        this.codecConfig = codecConfig;

        put("ismac", this.codecConfig.useH265);
        put("bitrate", this.codecConfig.anchorConfig.codeRate);
        put("width", this.codecConfig.anchorConfig.width);
        put("framerate", this.codecConfig.anchorConfig.frameRate);
        put("height", this.codecConfig.anchorConfig.height);
        put("hevc", this.codecConfig.getCodecName(this.codecConfig.anchorConfig.encodeType));
        EncodeConfig anchorConfig = this.codecConfig.anchorConfig;
        // Portrait frames, where width is below height (e.g. 720x1280), get "9_16". Landscape and
        // square frames (1280x720, 720x720) get "16_9".
        String scale = anchorConfig.width < anchorConfig.height ? "9_16" : "16_9";
        put("scale", scale);
    }
}

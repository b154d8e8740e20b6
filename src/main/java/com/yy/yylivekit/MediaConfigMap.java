/*
 * Builds the decode-type map like DefaultConfigMap but skips keys that Env marks disabled. With
 * H.265 disabled only key 302 is put; with both disabled the map is empty.
 */
package com.yy.yylivekit;

import java.util.HashMap;

class MediaConfigMap extends HashMap<Integer, Integer> {

    final MediaConfigCallback outer;
    final int h265DecodeType;
    final int h264DecodeType;

    MediaConfigMap(MediaConfigCallback outer, int h265DecodeType, int h264DecodeType) {
        this.outer = outer;
        this.h265DecodeType = h265DecodeType;
        this.h264DecodeType = h264DecodeType;
        if (!Env.getInstance().isH265Disabled()) {
            put(316, h265DecodeType);
        }

        if (!Env.getInstance().isH264Disabled()) {
            put(302, h264DecodeType);
        }
    }
}

/*
 * A two-entry Integer map built from the decode types passed in: key 316 gets the H.265 value and
 * key 302 gets the H.264 value.
 */
package com.yy.yylivekit;

import java.util.HashMap;

class DefaultConfigMap extends HashMap<Integer, Integer> {

    final DefaultConfigTask outer;
    final int h265DecodeType;
    final int h264DecodeType;

    DefaultConfigMap(DefaultConfigTask outer, int h265DecodeType, int h264DecodeType) {
        this.outer = outer;
        this.h265DecodeType = h265DecodeType;
        this.h264DecodeType = h264DecodeType;
        put(316, h265DecodeType);
        put(302, h264DecodeType);
    }
}

package com.yy.yylivekit.anchor;

import java.util.HashMap;

/**
 * Stream config map of the three given rates. The values are stored exactly as passed, with no
 * unit scaling.
 */
class BitrateConfigMap extends HashMap<Integer, Integer> {

    final Publisher publisher;
    final int curRate;
    final int maxRate;
    final int videoBitRate;

    BitrateConfigMap(Publisher publisher, int curRate, int maxRate, int videoBitRate) {
        this.publisher = publisher;
        this.curRate = curRate;
        this.maxRate = maxRate;
        this.videoBitRate = videoBitRate;
        // stream config keys for current rate, max rate and video bit rate
        put(312, curRate);
        put(311, maxRate);
        put(313, videoBitRate);
    }
}

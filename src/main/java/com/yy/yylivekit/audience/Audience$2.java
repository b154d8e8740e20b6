/*
 * One-entry map in which 316 maps to 1 when hwDecode is true and to 0 otherwise; the manager and
 * the flag are kept as fields.
 */
package com.yy.yylivekit.audience;

import java.util.HashMap;

class Audience$2 extends HashMap<Integer, Integer> {
    final AudienceManager manager;
    final boolean hwDecode;

    Audience$2(AudienceManager manager, boolean hwDecode) {
        this.manager = manager;
        this.hwDecode = hwDecode;
        put(316, hwDecode ? 1 : 0);
    }
}

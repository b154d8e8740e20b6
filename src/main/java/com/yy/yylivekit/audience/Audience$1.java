/*
 * One-entry map in which 302 maps to 1 when hwDecode is true and to 0 otherwise; the manager and
 * the flag are kept as fields.
 */
package com.yy.yylivekit.audience;

import java.util.HashMap;

class Audience$1 extends HashMap<Integer, Integer> {
    final AudienceManager manager;
    final boolean hwDecode;

    Audience$1(AudienceManager manager, boolean hwDecode) {
        this.manager = manager;
        this.hwDecode = hwDecode;
        put(302, hwDecode ? 1 : 0);
    }
}

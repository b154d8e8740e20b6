package com.yy.yylivekit.audience;

import java.util.HashMap;

/**
 * A one-entry map whose key 316 holds 1 when hwDecode is on, 0 otherwise.
 */
class Audience$2 extends HashMap<Integer, Integer> {
    final AudienceManager this$0;
    final boolean val$hwDecode;

    Audience$2(AudienceManager manager, boolean hwDecode) {
        this$0 = manager;
        val$hwDecode = hwDecode;
        put(316, val$hwDecode ? 1 : 0);
    }
}

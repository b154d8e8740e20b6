package com.yy.yylivekit.audience;

import java.util.HashMap;

/**
 * A one-entry map whose key 344 holds 1 when enable is true, 0 otherwise.
 */
class Audience$3 extends HashMap<Integer, Integer> {
    final AudienceManager this$0;
    final boolean val$enable;

    Audience$3(AudienceManager manager, boolean enable) {
        this$0 = manager;
        val$enable = enable;
        put(344, val$enable ? 1 : 0);
    }
}

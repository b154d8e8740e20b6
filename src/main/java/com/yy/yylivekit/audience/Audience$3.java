/*
 * One-entry map in which 344 maps to 1 when enable is true and to 0 otherwise; the manager and the
 * flag are kept as fields.
 */
package com.yy.yylivekit.audience;

import java.util.HashMap;

class Audience$3 extends HashMap<Integer, Integer> {
    final AudienceManager manager;
    final boolean enable;

    Audience$3(AudienceManager manager, boolean enable) {
        this.manager = manager;
        this.enable = enable;
        put(344, enable ? 1 : 0);
    }
}

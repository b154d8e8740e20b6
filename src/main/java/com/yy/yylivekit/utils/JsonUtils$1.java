/*
 * A string set that starts with the single entry "mob".
 */
package com.yy.yylivekit.utils;

import java.util.HashSet;

final class JsonUtils$1 extends HashSet<String> {
    JsonUtils$1() {
        add("mob");
    }
}

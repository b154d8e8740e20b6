package com.yy.dict;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The native word filter (libahocorasick) is not on this host: its class would fail to load. With
 * no word list loaded (it comes from the server) it finds no word, as this stand-in answers.
 */
@Implements(AhoCorasick.class)
public class ShadowAhoCorasick {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static boolean containsSensitiveWord(String str) {
        return false;
    }
}

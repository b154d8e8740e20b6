package com.mcxiaoke.packer.helper;

import android.content.Context;

/**
 * Stand-in for the packer-ng channel helper, which reads the distribution channel that the
 * packer tool writes into a signed APK. No registry serves it, and builds made here carry no
 * channel, so there is none to read.
 */
public final class PackerNg {

    private PackerNg() {
    }

    /** The channel written into the installed APK; null, as these builds carry none. */
    public static String getChannel(Context context) {
        return null;
    }
}

// Stand-in for Tinker (com.tencent.tinker, hot patching), which no registry serves: only what this project calls. No patch is ever loaded or applied here.
package com.tencent.tinker.lib.library;

import android.content.Context;

public final class TinkerLoadLibrary {
    private TinkerLoadLibrary() {
    }

    /** Loads the patched native libraries of that ABI; there are none here. */
    public static boolean installNavitveLibraryABI(Context context, String currentABI) {
        return false;
    }
}

// Stand-in for the Yyextracom native security SDK (com.dw.android.yyextracom), which no registry serves: only what
// this project calls.
package com.dw.android.yyextracom;

import android.content.Context;

/** Runs a server request in the native library; without it the answer is empty. */
public class Yyextracom {
    public static byte[] exec(Context context, byte[] request) {
        return new byte[0];
    }
}

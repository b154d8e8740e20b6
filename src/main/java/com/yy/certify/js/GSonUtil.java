package com.yy.certify.js;

import com.google.gson.Gson;

/** The one Gson of the certification. */
public final class GSonUtil {
    private static final Gson GSON = new Gson();

    private GSonUtil() {
    }

    public static Gson getGSon() {
        return GSON;
    }
}

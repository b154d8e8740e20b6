package com.yy.mobile;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * The app's entry to Glide (the class Glide's compiler makes for the app's module); only get is
 * used.
 */
public final class GlideApp {
    private GlideApp() {
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }
}

package com.yy.mobile.utils;

import android.graphics.Typeface;

import com.yy.mobile.config.BasicConfig;

import java.util.HashMap;

public class TypeFaceUtils {
    public static final String HagoNumber = "HagoNumber.ttf";
    public final static String din1451mittelschrift = "din1451mittelschrift.ttf";
    /**
     * Not synchronized; calls are expected from a single thread.
     */
    private static HashMap<String, Typeface> mFontCache = new HashMap<>();

    /**
     * Loads a font from assets/fonts, cached in mFontCache.
     *
     * @param name font file name
     * @return the typeface, or null if it could not be loaded
     */
    public static Typeface get(String name) {
        // A failed load is not cached, so each later call with that name tries the asset again.
        Typeface tf = mFontCache.get(name);
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(
                        BasicConfig.getInstance().getAppContext().getAssets(),
                        "fonts/" + name);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            mFontCache.put(name, tf);
        }
        return tf;
    }

    public static Typeface getHagoNumber() {
        return get(HagoNumber);
    }

    public static Typeface getdin1451mittelschrift() {
        return get(din1451mittelschrift);
    }

}

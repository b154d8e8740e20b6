/* Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served by a registry; the tree holds only its log and scale subpackages): only the members the app calls. It keeps the timing of an animation (frames, fps) and plays it frame by frame; it does not decode or draw .svga content. */
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Reads animations. This stand-in decodes no .svga content: every request ends in onError.
 */
public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static ThreadPoolExecutor threadPoolExecutor;

    /** The pool parsing would run on; kept only, as this stand-in parses nothing. */
    public static void setThreadPoolExecutor(ThreadPoolExecutor executor) {
        threadPoolExecutor = executor;
    }

    private final Context mContext;

    public SVGAParser(Context context) {
        mContext = context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        if (callback != null) callback.onError();
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        if (callback != null) callback.onError();
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        if (callback != null) callback.onError();
    }
}

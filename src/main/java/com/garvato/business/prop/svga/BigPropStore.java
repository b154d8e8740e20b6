package com.garvato.business.prop.svga;

import android.text.TextUtils;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.revenue.UsedMessage;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The full-screen gift animations parsed ahead of playing (the path used while BigPropProxy's
 * useNew is off): addBigProp parses a message's animation once per url and tells the callback
 * whether it is ready; getEntity hands the parsed animation to the player.
 */
public class BigPropStore {
    private static final String TAG = "BigPropStore";
    private static final BigPropStore INSTANCE = new BigPropStore();

    private final Map<String, SVGAVideoEntity> mEntities = new ConcurrentHashMap<>();

    public static BigPropStore getInstance() {
        return INSTANCE;
    }

    public SVGAVideoEntity getEntity(String url) {
        return url == null ? null : mEntities.get(url);
    }

    public void addBigProp(final UsedMessage usedMessage, final BigPropCallback callback) {
        final String url = usedMessage.fullscreen;
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onFailed(usedMessage);
            }
            return;
        }
        if (mEntities.containsKey(url)) {
            if (callback != null) {
                callback.onSuccess(usedMessage);
            }
            return;
        }
        try {
            new SVGAParser(BasicConfig.getInstance().getAppContext()).decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    mEntities.put(url, videoItem);
                    if (callback != null) {
                        callback.onSuccess(usedMessage);
                    }
                }

                @Override
                public void onError() {
                    MLog.error(TAG, "parse failed: " + url);
                    if (callback != null) {
                        callback.onFailed(usedMessage);
                    }
                }
            });
        } catch (MalformedURLException e) {
            MLog.error(TAG, "bad url: " + url);
            if (callback != null) {
                callback.onFailed(usedMessage);
            }
        }
    }
}

/*
 * Applies sound-effect configuration and a reverb style to a MediaService engine. The style is
 * persisted in CommonPref under media_style, so the last chosen style is restored on the next
 * bind.
 */
package com.garvato.common.media;

import com.yy.MediaService;
import com.yy.mobile.util.pref.CommonPref;

import java.util.HashMap;
import java.util.Map;

/**
 * 娱乐模式（音效）
 */
public class MediaStyleManager {
    private MediaService engine;

    private int style;
    private Map<Integer, Integer> configs = new HashMap<>(4);

    public void bindEngine(MediaService engine) {
        this.engine = engine;
        style = CommonPref.instance().getInt("media_style");
        configs.put(305, 15012002);
        configs.put(307, 1);
        configs.put(107, 1);
        configs.put(101, 100);
    }

    /**
     * bindEngine must run first; engine is null until then.
     */
    public void applyConfigs() {
        engine.setConfigs(0, configs);
        engine.EnableCaptureVolumeDisplay(true);
        engine.EnableRenderVolumeDisplay(true);

        setReverbStyle(style);
    }

    public void setReverbStyle(int type) {
        // -1 turns the reverb off
        if (type == -1) {
            engine.EnableReverbEx(false);
        } else {
            engine.EnableReverbEx(true);
            engine.SetReverbExMode(type);
        }

        // Stored and persisted even when -1, so "off" is restored too.
        this.style = type;
        CommonPref.instance().putInt("media_style", type);
    }
}

/* Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served by a registry; the tree holds only its log and scale subpackages): only the members the app calls. It keeps the timing of an animation (frames, fps) and plays it frame by frame; it does not decode or draw .svga content. */
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.HashMap;
import java.util.Map;

/** Images and texts that replace named layers of an animation. */
public class SVGADynamicEntity {
    public final Map<String, Bitmap> dynamicImage = new HashMap<>();
    public final Map<String, String> dynamicText = new HashMap<>();
    public final Map<String, TextPaint> dynamicTextPaint = new HashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        dynamicImage.put(forKey, bitmap);
    }

    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
        dynamicText.put(forKey, text);
        dynamicTextPaint.put(forKey, textPaint);
    }

    /** A laid-out text for the slot forKey; its text and paint are kept like setDynamicText's. */
    public void setDynamicText(StaticLayout layout, String forKey) {
        setDynamicText(layout.getText().toString(), layout.getPaint(), forKey);
    }

    public void clearDynamicObjects() {
        dynamicImage.clear();
        dynamicText.clear();
        dynamicTextPaint.clear();
    }
}

/* Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served by a registry; the tree holds only its log and scale subpackages): only the members the app calls. It keeps the timing of an animation (frames, fps) and plays it frame by frame; it does not decode or draw .svga content. */
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}

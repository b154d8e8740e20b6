/* Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served by a registry; the tree holds only its log and scale subpackages): only the members the app calls. It keeps the timing of an animation (frames, fps) and plays it frame by frame; it does not decode or draw .svga content. */
package com.opensource.svgaplayer;

/** An animation: its frame count and frame rate. */
public class SVGAVideoEntity {
    private final int mFrames;
    private final int mFPS;

    public SVGAVideoEntity(int frames, int fps) {
        mFrames = frames;
        mFPS = fps;
    }

    public int getFrames() {
        return mFrames;
    }

    public int getFPS() {
        return mFPS;
    }

    /** The animation's canvas size; this stand-in decodes no content, so it is empty. */
    public SVGARect getVideoSize() {
        return new SVGARect(0, 0, 0, 0);
    }
}

package com.yy.videoplayer.videoview;

/**
 * A video view whose frames come straight from a hardware decoder onto its own surface.
 */
public interface YLightweightVideoViewExt extends YSpVideoView {
}

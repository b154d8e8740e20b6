/*
 * Abstract base for streamer animators that adds nothing to IStreamerAnimator.
 */
package com.yy.mobile.ui.gift.v2;

public abstract class AbsStreamerAnimator implements IStreamerAnimator {



}

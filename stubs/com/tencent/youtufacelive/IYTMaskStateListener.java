package com.tencent.youtufacelive;

/** Stand-in for the Tencent Youtu face live-check library (not served by any registry): the listener of the colour mask's state. */
public interface IYTMaskStateListener {
    void onStateChanged(int state);
}

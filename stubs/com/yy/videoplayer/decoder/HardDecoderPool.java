/*
 * Stand-in for the video player SDK's decoder side (com.yy.videoplayer.decoder), which ships with
 * its native libraries and is served by no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.decoder;

/**
 * The pool of hardware decoders; it holds none without the native libraries.
 */
public class HardDecoderPool {

    public static void release() {
    }
}

/*
 * Stand-in for the video player SDK's decoder side (com.yy.videoplayer.decoder), which ships with
 * its native libraries and is served by no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.decoder;

/**
 * Runs the player's statistics work on the owner's worker thread.
 */
public interface ISetThreadToPool {
    void runOnGarvaToThread(Runnable task);
}

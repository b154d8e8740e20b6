/*
 * Stand-in for part of the video player SDK that ships with its native libraries and is served by
 * no registry. Only the members the tree calls.
 */
package com.yy.videoplayer;

/**
 * Facts about the players of the video player library.
 */
public class VideoPlayer {
    private static final VideoPlayer instance = new VideoPlayer();

    public enum VideoPlayerInfoEnum {
        RESOLUTION
    }

    public static VideoPlayer getInstance() {
        return instance;
    }

    /**
     * "" while the library does not report the player.
     */
    public String getPlayerInfo(long playerId, VideoPlayerInfoEnum info) {
        return "";
    }
}

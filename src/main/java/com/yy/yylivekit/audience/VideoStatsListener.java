/*
 * Receives per-video start, stall and stop events, each with a time cost. PlayerStateHandler sets
 * the manager's instance on each player it is told was created.
 */
package com.yy.yylivekit.audience;

import com.yy.yylivekit.model.VideoInfo;

public interface VideoStatsListener {

    void onVideoStart(VideoInfo videoInfo, long timeCost);


    void onVideoStall(VideoInfo videoInfo, long timeCost);


    void onVideoStop(VideoInfo videoInfo, long timeCost);

}

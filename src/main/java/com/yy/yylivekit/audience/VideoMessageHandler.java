/*
 * Dispatches media messages for one player by msg.what. Most cases cast msg.obj to the matching
 * MediaVideoMsg type, resolve the VideoInfo from its streamId through the player and forward it to
 * the player's line listener, logging an error when no VideoInfo matches. The stream-status case
 * resolves by stream name instead and drives the stream listener together with the videoUidMap and
 * stopSet shared on AbstractPlayer; the hardware-decode-error case changes live-service configs
 * instead of notifying a listener.
 */
package com.yy.yylivekit.audience;

import android.os.Message;

import com.norletix.video.MediaVideoMsg;
import com.yy.yylivekit.YLKLive;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.VideoInfo;

import java.util.HashMap;

class VideoMessageHandler implements YLKLive.MessageHandler {

    /**
     * The player whose lookups, listeners and live service every case uses.
     */
    final AbstractPlayer videoManager;

    VideoMessageHandler(AbstractPlayer videoManager) {
        this.videoManager = videoManager;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj is cast without checks, so each case relies on the sender pairing what with the
        // right payload type; a mismatch throws ClassCastException.
        Object o = msg.obj;
        switch (msg.what) {
            // Line info is handed to the player as the raw object.
            case 504:
                videoManager.handleLineInfo(o);
                break;
            // Resolves the VideoInfo and logs an empty error on a miss; no listener is notified
            // either way.
            case 109: {
                MediaVideoMsg.NoVideoInfo noVideoInfo = (MediaVideoMsg.NoVideoInfo) o;
                VideoInfo vi = videoManager.findVideoInfoByUid(noVideoInfo.streamId);
                if (vi == null) {
                    YYSdkLogger.error("YLKAbsPlayer", "");
                    break;
                }
                break;
            }
            case 108: {
                MediaVideoMsg.FpsInfo fpsInfo = (MediaVideoMsg.FpsInfo) o;
                VideoInfo vi = videoManager.findVideoInfoByUid(fpsInfo.streamId);
                if (vi != null) {
                    videoManager.getLineListener().onFps(vi, fpsInfo);
                } else {
                    YYSdkLogger.error("YLKAbsPlayer", "onFpsNotify not found vi");
                }
                break;
            }

            case 118: {
                MediaVideoMsg.VideoDecoderInfo decoderInfo = (MediaVideoMsg.VideoDecoderInfo) o;
                VideoInfo vi = videoManager.findVideoInfoByUid(decoderInfo.streamId);
                if (vi != null) {
                    videoManager.getLineListener().onVideoDecoder(vi, decoderInfo);
                } else {
                    YYSdkLogger.error("YLKAbsPlayer", "onVideoDecoderInfo not found vi");
                }
                break;
            }
            // For error types 0 and 1, two separate setConfigs calls each set one key to 0 under
            // the same first argument; other error types change nothing.
            case 138: {
                MediaVideoMsg.HardwareDecodeErrorInfo errorInfo =
                        (MediaVideoMsg.HardwareDecodeErrorInfo) o;
                if (errorInfo.errorType == 0 || errorInfo.errorType == 1) {
                    videoManager.liveService.setConfigs(0, new HashMap<Integer, Integer>() {
                        {
                            put(316, 0);
                        }
                    });
                    videoManager.liveService.setConfigs(0, new HashMap<Integer, Integer>() {
                        {
                            put(302, 0);
                        }
                    });
                }
                break;
            }
            case 111: {
                MediaVideoMsg.VideoFrameLossInfo frameLossInfo =
                        (MediaVideoMsg.VideoFrameLossInfo) o;
                VideoInfo vi = videoManager.findVideoInfoByUid(frameLossInfo.streamId);
                if (vi != null) {
                    videoManager.getLineListener().onFrameLoss(vi, frameLossInfo);
                } else {
                    YYSdkLogger.error("YLKAbsPlayer", "onVideoFrameLossNotify not found vi");
                }
                break;
            }

            case 136: {
                MediaVideoMsg.FirstFrameSeeInfo seeInfo =
                        (MediaVideoMsg.FirstFrameSeeInfo) o;
                VideoInfo vi = videoManager.findVideoInfoByUid(seeInfo.streamId);
                if (vi != null) {
                    videoManager.getLineListener().onFirstFrameSee(vi, seeInfo);
                } else {
                    YYSdkLogger.error("YLKAbsPlayer", "onFirstFrameSeeNotify not found vi");
                }
                break;
            }
            case 126: {
                MediaVideoMsg.FirstFrameRenderNotify notify =
                        (MediaVideoMsg.FirstFrameRenderNotify) o;
                VideoInfo vi = videoManager.findVideoInfoByUid(notify.streamId);
                if (vi != null) {
                    videoManager.getLineListener().onFirstFrameRender(vi, notify);
                } else {
                    YYSdkLogger.error("YLKAbsPlayer", "onFirstFrameRenderNotify not found vi");
                }
                break;
            }
            case 125: {
                MediaVideoMsg.VideoSizeInfo videoSizeInfo = (MediaVideoMsg.VideoSizeInfo) o;
                VideoInfo vi = videoManager.findVideoInfoByUid(videoSizeInfo.streamId);
                if (vi != null) {
                    videoManager.getLineListener().onVideoSize(vi, videoSizeInfo);
                } else {
                    YYSdkLogger.error("YLKAbsPlayer", "onDecodingVideoSizeChanged not found vi");
                }
                break;
            }
            // Viewer stats are forwarded without a VideoInfo lookup, so they reach the listener
            // even when no stream matches.
            case 123: {
                MediaVideoMsg.VideoViewerStatInfo statInfo =
                        (MediaVideoMsg.VideoViewerStatInfo) o;
                videoManager.getLineListener().onViewerStat(statInfo);
                break;
            }

            // Matched by stream name rather than streamId; on arrival the message's id is recorded
            // in AbstractPlayer.videoUidMap.
            case 503: {
                MediaVideoMsg.LiveVideoStreamStatusInfo info =
                        (MediaVideoMsg.LiveVideoStreamStatusInfo) o;
                VideoInfo vi = videoManager.findVideoInfoByStream(info.streamName);
                YYSdkLogger.info("YLKAbsPlayer", "onLiveVideoStreamStatus:" + info.status + ", vi:" + vi);
                if (vi == null) {
                    YYSdkLogger.error("YLKAbsPlayer", "onLiveVideoStreamStatus video info not found");
                    break;
                }

                if (info.status == MediaVideoMsg.LiveVideoStreamStatus.LIVE_VIDEOSTREAM_STATUS_ARRIVE) {

                    // Arrival turns fast access back on in SubscribHandler, applied to all cached
                    // streams on its next playerStreams, then records the id and reports
                    // onVideoStart.
                    SubscribHandler.instance.setEnableFastAccess(true);
                    AbstractPlayer.videoUidMap.put(vi, info.streamId);
                    videoManager.getStreamListener().onVideoStart(vi, info.streamId);

                } else if (info.status == MediaVideoMsg.LiveVideoStreamStatus.LIVE_VIDEOSTREAM_STATUS_START) {

                    videoManager.getStreamListener().onVideoStop(vi, info.streamId);
                } else if (info.status == MediaVideoMsg.LiveVideoStreamStatus.LIVE_VIDEOSTREAM_STATUS_STOP) {
                    // On stop the VideoInfo leaves stopSet, and its videoUidMap entry is removed
                    // only if it still holds this message's id: with vi mapped to 7, a stop for id
                    // 5 keeps the entry, so a newer arrival is not lost. onVideoStall is reported
                    // in both cases.
                    AbstractPlayer.stopSet.remove(vi);
                    if (null != AbstractPlayer.videoUidMap.get(vi)
                            && AbstractPlayer.videoUidMap.get(vi) == info.streamId) {
                        AbstractPlayer.videoUidMap.remove(vi);
                    }

                    videoManager.getStreamListener().onVideoStall(vi, info.streamId);
                }
                // Any other status is only logged above.
                break;
            }

            case 134: {
                MediaVideoMsg.VideoPlayDelayInfo videoPlayDelayInfo = (MediaVideoMsg.VideoPlayDelayInfo) o;
                VideoInfo vi = videoManager.findVideoInfoByUid(videoPlayDelayInfo.streamId);
                if (vi != null) {
                    videoManager.getLineListener().onPlayDelay(vi, videoPlayDelayInfo);
                } else {
                    YYSdkLogger.error("YLKAbsPlayer", "onVideoPlayDelayInfo not found vi");
                }
                break;
            }
        }
    }

}

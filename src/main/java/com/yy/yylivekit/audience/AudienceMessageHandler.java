/*
 * Filters media messages by the id list given at construction and routes each accepted message to
 * the matching AudienceEventListener callback, casting msg.obj to that message's info type. One id
 * instead updates the manager's line: it stores the suggested line sequence and pushes it to the
 * player controller.
 */
package com.yy.yylivekit.audience;

import android.os.Message;

import com.norletix.video.MediaVideoMsg;
import com.yy.yylivekit.YLKLive;
import com.duowan.mobile.utils.YYSdkLogger;

import java.util.List;

class AudienceMessageHandler implements YLKLive.MessageHandler {

    final AudienceManager audience;
    final List messageIds;

    AudienceMessageHandler(AudienceManager audience, List messageIds) {
        this.audience = audience;
        this.messageIds = messageIds;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.what is boxed to an Integer, so contains compares it against the Integer ids in the
        // list.
        if (!messageIds.contains(msg.what)) {
            return;
        }

        Object data = msg.obj;

        // If msg.obj does not match the info type for its id, the cast throws ClassCastException.
        switch (msg.what) {
            case 130:
                audience.getEventHandler().onVideoViewLossNotify((MediaVideoMsg.VideoViewLossNotifyInfo) data);
                break;
            case 136:
                audience.getEventHandler().onFirstFrameSee((MediaVideoMsg.FirstFrameSeeInfo) data);
                break;
            case 504:
                YYSdkLogger.info(AudienceManager.TAG, "onLiveStreamLineInfo:" + data);
                MediaVideoMsg.LiveStreamLineInfo lineInfo = (MediaVideoMsg.LiveStreamLineInfo) data;
                // Line info from any other lineFrom value is only logged and leaves lineSeq
                // unchanged.
                if (lineInfo.lineFrom == 2) {
                    YYSdkLogger.info(AudienceManager.TAG, "onLiveStreamLineInfo onSuggestPlayVideoLine:" + lineInfo.curLineSeq);
                    audience.lineSeq = lineInfo.curLineSeq;
                    // setMode receives the new sequence right after it is stored, so the
                    // controller and the manager's field agree.
                    audience.taskQueue.setMode(audience.lineSeq);
                }
                break;
            case 202:
                audience.getEventHandler().onAudioSpeakerInfo((MediaVideoMsg.AudioSpeakerInfo) data);
                break;
            case 207:
                audience.getEventHandler().onAudioSpeakerStopMic((MediaVideoMsg.AudioSpeakerStopMic) data);
                break;
            case 209:
                audience.getEventHandler().onAudioPlayStateNotify((MediaVideoMsg.AudioPlayStateNotify) data);
                break;
            case 222:
                audience.getEventHandler().onAudioRenderVolume((MediaVideoMsg.AudioRenderVolumeInfo) data);
                break;
            case 206:
                audience.getEventHandler().onPlayAudioState((MediaVideoMsg.PlayAudioStateInfo) data);
                break;
            case 205:
                audience.getEventHandler().onChannelAudioState((MediaVideoMsg.ChannelAudioStateInfo) data);
                break;
            case 502:
                audience.getEventHandler().onLiveAudioStreamStatus((MediaVideoMsg.LiveAudioStreamStatusInfo) data);
                break;
            default:
                break;

        }
    }
}

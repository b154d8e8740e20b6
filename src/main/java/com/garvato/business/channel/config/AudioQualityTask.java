/*
 * Runs a second after a channel config is applied and posts a chat system message when the current
 * channel's media quality differs from the value seen on the previous run. It reads the current
 * config from ChannelConfigApi and keeps it as lastConfig for the next comparison. The owner
 * clears that baseline when the user leaves a channel.
 */
package com.garvato.business.channel.config;

import androidx.annotation.NonNull;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.chat.ChannelChatService;
import com.garvato.business.channel.chat.message.ChannelSystemTextMessage;
import com.garvato.business.strategy.model.ChannelConfig;
import com.garvato.common.core.CoreManager;

public class AudioQualityTask implements Runnable {
    /** 上次的配置 */
    private ChannelConfig lastConfig;

    public void clearLastConfig() {
        lastConfig = null;
    }

    @Override
    public void run() {
        ChannelConfig config = CoreManager.getCore(ChannelConfigApi.class).getChannelConfig();
        if (config.isEmpty()) {
            MLog.error("AudioQualityTask", "config is empty");
            return;
        }
        //切换频道
        if (lastConfig != null && lastConfig.subSid != config.subSid) {
            // Dropping the baseline after a sub-channel switch keeps the first check in the new
            // channel silent.
            lastConfig = null;
        }
        if (isQualityChanged(config)) {
            ChannelSystemTextMessage message = new ChannelSystemTextMessage();
            // Quality 6 asks the user to adjust media volume; any other value asks for call
            // volume.
            message.text = String.format("当前音质：%s （请调节%s）", config.getQualityName(), config.mediaQuality == 6 ? "媒体音量" : "通话音量");
            CoreManager.getCore(ChannelChatService.class).addMessage(message);
        }
        lastConfig = config;
    }

    private boolean isQualityChanged(@NonNull ChannelConfig config) {
        if (lastConfig == null) {
            return false;
        }
        return config.mediaQuality != lastConfig.mediaQuality;
    }
}

/*
 * Decides, for each channel chat message, whether this filter matches it. Only exact
 * ChannelSystemTextMessage instances with viewType 6 can match, and for them the result depends on
 * the user-switch match setting and the current ChannelConfig. Exit messages read the exit notice
 * type and all others the enter notice type; the sender's terminal then decides.
 */
package com.garvato.business.gamevoice;

import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.config.YypConfig;
import com.garvato.business.channel.chat.ChannelChatService;
import com.garvato.business.channel.chat.message.BaseChannelMessage;
import com.garvato.business.channel.chat.message.ChannelSystemTextMessage;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.strategy.model.ChannelConfig;
import com.garvato.business.userswitch.UserSwitchManager;
import com.garvato.common.core.CoreManager;

public class ChannelConfigChatInterceptor implements ChannelChatService.MessageFilter {
    @Override
    public boolean matches(BaseChannelMessage target) {
        // Runs for every message before any check, so target must be non-null here.
        MLog.info("ChannelConfigChatInterceptor" ,"msg" + target.toString());
        Class<?> clz = target.getClass();
        // Compares exact classes, so subclasses of ChannelSystemTextMessage fall through to false.
        if (clz == ChannelSystemTextMessage.class) {
            ChannelSystemTextMessage message = (ChannelSystemTextMessage) target;
            if (message.viewType == 6) {
                return shouldInterceptMsg(message.inOutType , message.terminal);
            }
        }
        return false;
    }


    /**
     * 显示公告过滤
     *
     * @param inOutType 1为退频道信息，其他为入频道信息
     */
    private boolean shouldInterceptMsg(int inOutType, int voerType) {
        ChannelConfig config = CoreManager.getCore(ChannelConfigApi.class).getChannelConfig();
        // With matching disabled, every such message gives true whatever the config says; the
        // config is still fetched first.
        if (!CoreManager.getCore(UserSwitchManager.class).isMatchEnabled()) {
            return true;
        }
        if (inOutType == 1) {
            return shouldShowNotice(config.exitRoomChatMsgNoticeType, voerType);//TODO 枚举
        } else {
            return shouldShowNotice(config.enterRoomChatMsgNoticeType, voerType);
        }
    }

    /**
     * 按提示类型判断是否拦截进出消息
     */
    private  boolean shouldShowNotice(YypConfig.ChatMsgNoticeType type, int terminal) {
        // Example: allNotShow gives true; onlyShowMobile gives false for terminal 51 and true for
        // any other terminal; every other type gives false.
        switch (type){
            case onlyShowMobile:
                return terminal != 51;
            case allNotShow:
                return true;
            default:
                return false;
        }
    }
}

/*
 * Builds a chat line for a like or like-gift event and adds it to ChannelChatService. The text is
 * formatted from nick, and for gift events it uses the zanText from the login switch info when one
 * is present.
 */
package com.garvato.business.channel.report.bean;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.chat.ChannelChatService;
import com.garvato.business.channel.chat.message.DeprecatedChannelMessage;
import com.garvato.business.userswitch.LoginSwitchInfo;
import com.garvato.business.userswitch.UserSwitchManager;
import com.garvato.common.core.CoreManager;

@DontProguardClass
@Deprecated
public class CheeringMessage {

    public CheeringMessage(long uid, String nick, int type) {
        this.uid = uid;
        this.nick = nick;
        this.type = type;
    }

    public long uid;
    public String nick;
    public int type;//0 点赞 1 点赞礼物

    public void addChannelMessage() {
        DeprecatedChannelMessage msg = new DeprecatedChannelMessage();
        msg.messageId = uid;
        // Replacing an empty nick with an empty string also overwrites the field, and keeps
        // String.format from printing null into the text.
        if(FP.empty(nick)){
            nick = "";
            MLog.info("CheeringMessage","updateCheeringHolder message.nick is null...");
        }
        msg.text = String.format("%s 点了一个大大的赞", new Object[]{nick});
        // The gift text needs info, info.zanImg and a non-empty zanText; if any is missing the
        // default text set above stays. Example: nick Ann with zanText X gives the text Ann X.
        if(isCheeringGift()) {
            LoginSwitchInfo info = CoreManager.getCore(UserSwitchManager.class).getLoginSwitchInfo();
            if(info != null && info.zanImg != null && !FP.empty(info.zanImg.zanText)) {
                msg.text = String.format("%s %s", new Object[]{nick, info.zanImg.zanText});
            } else {
                MLog.info("CheeringMessage","isCheeringGift but zanText is null");
            }
        }
        msg.timeStamp = System.currentTimeMillis();
        CoreManager.getCore(ChannelChatService.class).addMessage(msg);
    }

    /**
     * Only type 1 counts as a gift; 0 or any other value keeps the plain like text.
     */
    public boolean isCheeringGift() {
        return type == 1;
    }
}

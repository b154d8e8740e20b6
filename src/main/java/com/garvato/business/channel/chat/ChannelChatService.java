package com.garvato.business.channel.chat;

import com.yy.mobilevoice.common.proto.recommend.YypRecommend;
import com.garvato.business.channel.chat.message.BaseChannelMessage;
import com.garvato.common.core.CoreService;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

/**
 * Channel chat store: keeps cached messages and the quick chat list, and publishes the messages
 * as reactive streams.
 */
public interface ChannelChatService extends CoreService {

    /**
     * Predicate used to select cached messages.
     */
    public interface MessageFilter {
        boolean matches(BaseChannelMessage baseChannelMessage);
    }

    void addMessage(BaseChannelMessage baseChannelMessage);

    void startOverTime();

    void resetSpeakModal();

    List<BaseChannelMessage> getCachedMessages();

    List<String> getQuickChatList();

    long getCountdownSeconds();

    Maybe<List<String>> queryQuickChatList();

    Flowable<List<BaseChannelMessage>> observeHistoryMessages();

    Flowable<List<BaseChannelMessage>> observeMessages();

    void clearMessages();

    /**
     * Only stores the sid; no message is removed.
     */
    void setChannelSid(String sid);

    void setQuickChatList(List<String> list);

    void sendEnterChannelFrom(String str, boolean z);

    void sendValuedUserInChannelMsg(String msg, YypRecommend.ValuableTag valuableTag);
}

/*
 * Posts a channel notice saying that a user's typing was disabled or allowed again, once that
 * user's UserInfo arrives.
 */
package com.garvato.business.gamevoice;

import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;
import com.bratevik.outlet.SessEvent;

import io.reactivex.functions.Consumer;

class DisableVoiceTextConsumer implements Consumer<UserInfo> {
    final ChannelPermissionCoreImpl.PermissionHandler handler;
    final SessEvent.ETSessDisableVoiceText text;

    DisableVoiceTextConsumer(ChannelPermissionCoreImpl.PermissionHandler permissionHandler, SessEvent.ETSessDisableVoiceText disableText) {
        handler = permissionHandler;
        this.text = disableText;
    }

    @Override
    public void accept(UserInfo userInfo) throws Exception{
        // mDisable picks one of two format strings, each with one %s filled by the user's
        // nickname; the notice goes out with mAdmin from the same event.
        String str = String.format(text.mDisable ? "\u5DF2\u7981\u6B62%s\u6253\u5B57" : "\u5DF2\u5141\u8BB8%s\u6253\u5B57", new Object[]{
                userInfo.nickName
        });
        CoreManager.getGameVoiceSupport().sendNotice(str, text.mAdmin);
    }
}

/*
 * Consumes the user info for a connecting session. It sets the owner's fixed title, plus a
 * subtitle that names the peer's nickname unless the info is empty. It then starts
 * KeepAliveService with an "active" action that carries the same two texts.
 */
package com.garvato.business.gamevoice;

import android.content.Intent;

import com.garvato.business.gamevoice.keepalive.KeepAliveService;
import com.garvato.business.gamevoice.keepalive.NotificationChannelHelper;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

class ConnectingNotifier implements Consumer<UserInfo> {

    final ChannelNotificationManager owner;

    ConnectingNotifier(ChannelNotificationManager owner) {
        this.owner = owner;
    }

    @Override
    public void accept(UserInfo info) throws Exception {
        // The texts are stored on the owner before the intent is built, so the owner's fields and
        // the extras sent to the service always match.
        owner.topName = "连麦";
        if (info.isEmpty()) {
            owner.subName = "正在连麦中";
        } else {
            owner.subName = String.format("正在与%s连麦中", info.nickName);
        }

        Intent intent = new Intent(CoreManager.getContext(), KeepAliveService.class);
        intent.putExtra("opAction", "active");
        intent.putExtra("top_name", owner.topName);
        intent.putExtra("sub_name", owner.subName);
        NotificationChannelHelper.startServiceCompat(CoreManager.getContext(), intent);
    }
}

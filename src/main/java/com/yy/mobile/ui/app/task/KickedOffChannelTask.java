/*
 * Dialog task for being kicked off a channel: it shows the kick reason and, once the user
 * confirms, notifies IGameVoiceClient listeners with onChannelFinish.
 */
package com.yy.mobile.ui.app.task;

import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.common.core.CoreManager;

public class KickedOffChannelTask extends RespDialogTask {

    private String reason;


    public KickedOffChannelTask(DialogManager dialogManager, String reason) {
        super(dialogManager);
        this.reason = reason;
    }

    @Override
    protected String getReason() {
        return reason;
    }

    @Override
    protected void onConfirmTask() {
        CoreManager.notifyClients(IGameVoiceClient.class, "onChannelFinish");
    }
}

/*
 * Absorbs any Throwable it receives: it writes one fixed info log line, leaves out the throwable's
 * details, and sends no notice.
 */
package com.garvato.business.gamevoice;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class DisableVoiceTextErrorConsumer implements Consumer<Throwable> {
    final ChannelPermissionCoreImpl.PermissionHandler handler;

    DisableVoiceTextErrorConsumer(ChannelPermissionCoreImpl.PermissionHandler permissionHandler) {
        handler = permissionHandler;
    }

    @Override
    public void accept(Throwable throwable) throws Exception{
        MLog.info("onDisableVoiceText", "onDisableVoiceText error...");
    }
}

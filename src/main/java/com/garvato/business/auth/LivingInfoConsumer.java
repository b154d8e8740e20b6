/*
 * Pushes the result of a live-status request into LiveCore: the living flag comes from
 * isInLiving() and the info object is stored as given.
 */
package com.garvato.business.auth;

import com.garvato.business.channel.live.LiveCore;
import com.garvato.business.channel.live.bean.IsInLivingInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

/**
 * 直播状态信息回调
 */
class LivingInfoConsumer implements Consumer<IsInLivingInfo> {

    final AuthCoreImpl authCore;

    LivingInfoConsumer(AuthCoreImpl authCore) {
        this.authCore = authCore;
    }

    @Override
    public void accept(IsInLivingInfo isInLivingInfo) throws Exception {
        CoreManager.getCore(LiveCore.class).setLivingInfo(isInLivingInfo);
        if (isInLivingInfo != null) {
            CoreManager.getCore(LiveCore.class).setLiving(isInLivingInfo.isInLiving());
            CoreManager.getCore(LiveCore.class).setLivingInfo(isInLivingInfo);
        } else {
            CoreManager.getCore(LiveCore.class).setLiving(false);
            CoreManager.getCore(LiveCore.class).setLivingInfo(IsInLivingInfo.EMPTY);
        }
    }
}

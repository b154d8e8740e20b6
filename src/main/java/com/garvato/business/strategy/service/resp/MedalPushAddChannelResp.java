/*
 * Handles a pushed ChannelMedal that arrives without a request: hasRequest returns false, and
 * onResponse hands any non-null payload to ChannelMedalCore.addPushMedal.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.channel.medal.bean.ChannelMedal;
import com.garvato.business.channel.medalcore.ChannelMedalCore;
import com.garvato.business.strategy.YypResponse;
import com.garvato.common.core.CoreManager;

public class MedalPushAddChannelResp extends YypResponse<ChannelMedal> {

    @Override
    public boolean hasRequest() {
        return false;
    }

    @Override
    public void onResponse() {
        // A push with no decoded medal is ignored.
        if (getData() != null) {
            CoreManager.getCore(ChannelMedalCore.class).addPushMedal(getData());
        }
    }
}

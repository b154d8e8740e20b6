/*
 * Common broadcast response carrying a GeneralBCInfo payload; on delivery it runs the superclass
 * handling and then forwards the payload to the game-voice support object from CoreManager.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.bean.GeneralBCInfo;
import com.garvato.business.strategy.YypResponse;
import com.garvato.common.core.CoreManager;

/**
 * 公共的广播消息处理
 *
 */

public class GeneralBCResp extends YypResponse<GeneralBCInfo> {

    public GeneralBCResp() {
        super();
    }

    /**
     * super.onResponse() runs before the dispatch; a non-null payload goes to onGeneralBCInfo,
     * while a null one only logs, tagged with getUri().
     */
    @Override
    public void onResponse() {
        super.onResponse();
        GeneralBCInfo data = getData();
        if (data != null) {
            CoreManager.getGameVoiceSupport().onGeneralBCInfo(data);
        } else {
            MLog.info(getUri(), "onResponse is null...");
        }
    }

}

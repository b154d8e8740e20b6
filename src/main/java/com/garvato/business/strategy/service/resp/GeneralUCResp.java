/*
 * Generic client-request response carrying a GeneralBCInfo payload; unlike GeneralBCResp it adds
 * no delivery handling and uses YypResponse's no-argument constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.gamevoice.bean.GeneralBCInfo;
import com.garvato.business.strategy.YypResponse;

/** * 客户端通用发送请求 */

public class GeneralUCResp extends YypResponse<GeneralBCInfo> {

    public GeneralUCResp() {
        super();
    }

}

/*
 * Request named "BatchCloseMusicReq" whose nested data holds a single integer switch.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class BatchCloseMusicReq extends GmJSONRequest {
    public static final String URL = "BatchCloseMusicReq";

    public BatchCloseMusicReq() {
        super(URL);
    }

    /**
     * The dispSwitch field starts at 0, so data sent without setting it carries the 0 case listed
     * below.
     */
    @DontProguardClass
    public static class BatchCloseMusicReqData {
        /**
         * dispSwitch:
         * -1 没有，显示未选中，该接口无作用
         * 0、关闭，显示为选中，点其它位置只要关闭连麦房间点歌
         * 1、打开，显示为未选中状态
         */
        public int dispSwitch = 0;
    }
}

/*
 * Builds a YYP request for activity diamonds whose payload carries the current user's id, which is
 * read from the auth core when the request is constructed.
 */
package com.garvato.business.revenue.bean;

import com.garvato.business.strategy.YypRequest;
import com.garvato.common.core.CoreManager;

public class GetActivityDiamondReq extends YypRequest<GetActivityDiamondReq.ActivityDiamondParams> {

    public GetActivityDiamondReq() {
        setData(new ActivityDiamondParams(CoreManager.getAuthCore().getUserId()));
    }

    public static final class ActivityDiamondParams {
        public final long uid;

        public ActivityDiamondParams(long uid) {
            this.uid = uid;
        }
    }
}

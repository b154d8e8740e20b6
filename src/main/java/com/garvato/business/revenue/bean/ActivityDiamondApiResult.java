/*
 * API response whose data is a list of activity diamonds, with a helper that totals them.
 */
package com.garvato.business.revenue.bean;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.api.ApiResult;

import java.util.List;

@DontProguardClass
public class ActivityDiamondApiResult extends ApiResult<List<ActivityDiamond>> {

    /**
     * Sums amount, not totalAmount, over the non-null entries; a null list gives 0, and amounts 3
     * and 5 give 8.
     */
    public long getAmount() {
        List<ActivityDiamond> list = getData();
        if (list != null) {
            long r = 0;
            for (ActivityDiamond ad : list) {
                if (ad != null) r += ad.amount;
            }
            return r;
        }
        return 0;
    }
}

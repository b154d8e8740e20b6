/*
 * Response carrying a list of ActivityDiamond entries, plus a helper that sums their amounts into
 * one total.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.revenue.bean.ActivityDiamond;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

/**
 * 获得钻石
 *
 */

public class GetActivityDiamondResp extends YypResponse<List<ActivityDiamond>> {
    /**
     * 获取活动钻石总数
     *
     * @return 总数
     */
    public long getTotalAmount() {
        // The sum is kept in an int and each step is cast back to int before the long return; a
        // null list gives 0 and null entries are skipped, so amounts 3, 5 and a null entry give 8.
        int total = 0;
        List<ActivityDiamond> data = getData();
        if (data != null) {
            for (ActivityDiamond diamond : data) {
                if (diamond != null) {
                    total = (int) (total + diamond.amount);
                }
            }

        }
        return total;
    }
}

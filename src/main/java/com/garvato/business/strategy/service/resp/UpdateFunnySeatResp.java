/*
 * Integer response that counts as successful only when the base check passes and the payload is
 * non-null and above zero, so 0 fails.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

public class UpdateFunnySeatResp extends YypResponse<Integer> {
    @Override
    public boolean isSuccess() {
        Integer result = getData();
        return super.isSuccess() && result != null && result > 0;
    }
}

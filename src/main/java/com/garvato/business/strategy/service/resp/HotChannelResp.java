/*
 * YypResponse subtype carrying a NewMobileChannelInfo list, named by a class-name literal.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.FP;
import com.garvato.business.strategy.YypResponse;
import com.garvato.business.strategy.model.NewMobileChannelInfo;

import java.util.List;

public class HotChannelResp extends YypResponse<List<NewMobileChannelInfo>> {
    public HotChannelResp() {
        super("HotChannelResp");
    }

    @Override
    public String toString() {
        // Prints just the payload's element count, as computed by FP.size, not the elements
        // themselves.
        return String.format("HotChannelResp data size:%d",FP.size(getData()));
    }
}

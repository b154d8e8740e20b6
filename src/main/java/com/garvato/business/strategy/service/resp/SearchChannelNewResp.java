/*
 * Response with a list of NewMobileChannelInfo, built with a literal name equal to the class name.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;
import com.garvato.business.strategy.model.NewMobileChannelInfo;

import java.util.List;

public class SearchChannelNewResp extends YypResponse<List<NewMobileChannelInfo>> {
    public SearchChannelNewResp() {
        super("SearchChannelNewResp");
    }
}

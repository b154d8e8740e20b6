/*
 * API response whose data payload is a list of NewMobileChannelInfo channel entries, with no added
 * behavior.
 */
package com.garvato.business.search;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.api.ApiResult;
import com.garvato.business.strategy.model.NewMobileChannelInfo;

import java.util.List;

@DontProguardClass
public class MobileChannelApiResult extends ApiResult<List<NewMobileChannelInfo>> {
}

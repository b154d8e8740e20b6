/*
 * Concrete ApiResult type whose payload is a list of PiazzaFunnyChannelInfo entries; the empty
 * body only fixes that type.
 */
package com.garvato.business.amuse.bean;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.api.ApiResult;

import java.util.List;

@DontProguardClass
public class PiazzaFunnyChannelApiResult extends ApiResult<List<PiazzaFunnyChannelInfo>> {

}

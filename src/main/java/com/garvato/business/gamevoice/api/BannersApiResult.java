/*
 * An ApiResult whose payload is a list of BannerVo, with nothing else added.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.vo.BannerVo;

import java.util.List;

@DontProguardClass
public class BannersApiResult extends ApiResult<List<BannerVo>> {
}

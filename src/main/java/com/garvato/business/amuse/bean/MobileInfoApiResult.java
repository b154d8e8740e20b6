/*
 * Names a concrete ApiResult type whose payload is one MobileChannelInfo; the subclass fixes that
 * type argument.
 */
package com.garvato.business.amuse.bean;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.api.ApiResult;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;

@DontProguardClass
public class MobileInfoApiResult extends ApiResult<MobileChannelInfo> {

}

/*
 * API response whose data payload is one MobileChannelInfo.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;

@DontProguardClass
public class MobileChannelApiResult extends ApiResult<MobileChannelInfo> {
}

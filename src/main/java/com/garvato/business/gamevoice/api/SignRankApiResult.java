/*
 * Reply type whose data payload is a list of SignRankInfo entries.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.channel.SignRankInfo;

import java.util.List;

@DontProguardClass
public class SignRankApiResult extends ApiResult<List<SignRankInfo>> {

}

/*
 * Reply type whose data payload is a single SignProfileInfo record.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.channel.SignProfileInfo;

@DontProguardClass
public class SignInfoProfileApiResult extends ApiResult<SignProfileInfo> {

}

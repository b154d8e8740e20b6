/*
 * ApiResult whose data is a list of UserInChannelInfo; both JSON callbacks parse into this type.
 */
package com.garvato.business.follow;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.api.ApiResult;

import java.util.List;

@DontProguardClass
public class UserInChannelApiResult extends ApiResult<List<UserInChannelInfo>> {

}

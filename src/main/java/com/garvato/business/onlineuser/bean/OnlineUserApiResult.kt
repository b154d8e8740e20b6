/*
 * Binds NewApiResult's payload type to a list of OnlineUserInfo.
 */
package com.garvato.business.onlineuser.bean

import com.yy.mobile.util.DontProguardClass
import com.garvato.business.gamevoice.api.NewApiResult

@DontProguardClass
class OnlineUserApiResult : NewApiResult<List<OnlineUserInfo>>()

/*
 * Callback that delivers a third-party login's uid, nickname and icon, and whether the account
 * still needs binding.
 */
package com.garvato.business.auth;

import com.garvato.common.core.ICoreClient;

/**
 *Authcore 接口回调，第三方账号
 */
public interface IThirdAuthClient extends ICoreClient {



	public void onReceiveThirdLoginInfo(long uid,String nickName,String icon,boolean isNeedBind);



}

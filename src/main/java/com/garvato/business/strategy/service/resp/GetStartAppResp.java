/*
 * YypResponse subtype carrying a SplashInfo; its constructor passes a string literal equal to the
 * class name.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.splash.SplashInfo;
import com.garvato.business.strategy.YypResponse;

public class GetStartAppResp extends YypResponse<SplashInfo> {

    public GetStartAppResp() {
        super("GetStartAppResp");
    }
}

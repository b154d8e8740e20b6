package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

/**
 * 刷礼物应答返回
 */
public class SaveFunnyGiftResp extends YypResponse<String> {

}

package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

// 约匹配返回
public class CancleGameMatchResp extends YypResponse<Integer> {
}

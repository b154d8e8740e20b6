package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

//开关打开之后服务端会在开播时会有关注推送到我的默认圈子里
public class AttenPushSwitchResp extends YypResponse<Object> {
}

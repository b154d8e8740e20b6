package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypResponse;

/**
 * 保存关注返回对象
 */
@DontProguardClass
public class SaveAttentionsResp extends YypResponse<String> {

}

/*
 * Response for command 2010 that holds a prop list; isValid accepts it only when the base result
 * reports success and FP.empty finds the list non-empty.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.FP;
import com.garvato.business.prop.PropInfo;

import java.util.List;

/**
 *  获取App道具列表
 */
@DontProguardClass
public class GetPropsByAppIdResponse extends BaseRevenueResponse {
    public static final int CMD = 2010;
    public List<PropInfo>propsList;

    public GetPropsByAppIdResponse(int result) {
        super(CMD, result);
    }

    public boolean isValid() {
        return isSuccess() && !FP.empty(propsList);
    }
}

/*
 * Lottery result built on LotteryId that judges the outcome by a numeric code and a status: a
 * non-negative code is success and status 4 means ended.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.service.lottery.LotteryId;

@DontProguardClass
public class BaseLotteryResp extends LotteryId {

    public int code;

    public long subSid;
    public long topSid;
    public String endUid;
    public String endNickName;

    public int status;

    public BaseLotteryResp() {

    }

    public BaseLotteryResp(long lotteryId) {
        super(lotteryId);
    }

    public boolean isSuccess() {
        return code >= 0;
    }

    public boolean isEnd() {
        return status == 4;
    }

    public boolean hasNoUser() {
        return code == -4;
    }

    /**
     * For example, code 0 or -1 gives the launch-success text, -2 no permission, -3 previous round
     * unfinished, and -4 or any lower code the generic failure text.
     */
    public String getReason() {
        if (code >= 0) {
            return "发起成功";
        }
        if (code == -1) {
            return "发起成功";
        }
        if (code == -2) {
            return "没权限";
        }
        if (code == -3) {
            return "上次活动还没结束";
        }
        return "发起失败";
    }
}

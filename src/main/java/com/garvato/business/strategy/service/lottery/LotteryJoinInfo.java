/*
 * Join info built on BaseLotteryResp: a join count and the latest joiners' nicks, kept as a JSON
 * string array and parsed on demand by getNameList. Both constructors only forward to
 * BaseLotteryResp.
 */
package com.garvato.business.strategy.service.lottery;

import android.text.TextUtils;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.strategy.service.resp.BaseLotteryResp;

import java.util.Collections;
import java.util.List;

/**
 * 实时抽奖信息
 */
@DontProguardClass
public class LotteryJoinInfo extends BaseLotteryResp {

    /**
     * 参与人数
     */
    public int joinNumber;

    /**
     * 最新参与的名字
     */
    public String updateJoinNick;

    /**
     * 获取最新参与的名字列表
     */
    public List<String> getNameList() {
        // A null or empty nick string yields an empty list without parsing; a malformed one is
        // logged and also yields an empty list.
        if (TextUtils.isEmpty(updateJoinNick)) {
            return Collections.emptyList();
        }

        // updateJoinNick: json 字符串数组
        try {
            List<String> ids = JsonParser.parseJsonList(updateJoinNick, String.class);

            return ids;
        } catch (Exception e) {
            MLog.error("LotteryJoinInfo", "getNameList json error:%s", updateJoinNick);
        }

        return Collections.emptyList();
    }

    public LotteryJoinInfo(long id) {
        super(id);
    }

    public LotteryJoinInfo() {
        super();
    }
}

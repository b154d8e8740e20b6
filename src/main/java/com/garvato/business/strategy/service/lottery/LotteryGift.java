/*
 * Models one lottery gift round. The winner uids, nicks and giftYY values arrive as JSON string
 * arrays and are parsed again on each getter call; a parse error is logged and yields an empty
 * list. isBingo, isLeft and isOpened all build on getGiftUid. updateBingoUser merges a later model
 * into this one and restarts the local clock that getLeftAnimSecond counts from.
 */
package com.garvato.business.strategy.service.lottery;

import android.text.TextUtils;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@DontProguardClass
public class LotteryGift {
    /**
     * Returns a fresh empty map when no result is set, so entries put into that map are not kept
     * on the object.
     */
    public HashMap<String, Integer> getDiamondGiftResult() {
        return diamondGiftResult == null ? new HashMap<String, Integer>() : diamondGiftResult;
    }

    /**
     * 礼包id
     */
    private long giftId;
    /**
     * 开启宝塔所需的礼包名称
     */
    public String giftName;
    /**
     * 开启宝塔所需礼包数量
     */
    public int giftNumber;
    /**
     * 生效时间
     */
    private String giftTime;
    /**
     * 中奖用户ID列表,json格式数据
     */
    public String giftUid;
    /**
     * 中奖用户名字列表
     */
    public String giftNick;
    /**
     * 中奖用户歪歪号列表
     */
    public String giftYY;
    /**
     * 是否当前活动 1-是，0-否
     */
    private int isCurrent;

    /**
     * 中奖结果
     */
    public HashMap<String, Integer> diamondGiftResult;

    /**
     * 中奖第几秒
     */
    private int second;
    /**
     * 当前时间 秒级
     */
    private int startSecond;

    public long getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    /**
     * Returns an empty list for an empty giftNick, and also when the JSON fails to parse, logging
     * the raw string in that case.
     */
    public List<String> getGiftNick() {
        if (FP.empty(giftNick)) {
            return Collections.emptyList();
        }

        // giftNick: json 字符串数组
        try {
            List<String> ids = JsonParser.parseJsonList(giftNick, String.class);
            return ids;
        } catch (Exception e) {
            MLog.error("LotteryGift", "giftNick json error:%s", giftNick);
        }
        return Collections.emptyList();
    }

    public int getGiftNumber() {
        return giftNumber;
    }

    public String getGiftTime() {
        return giftTime;
    }

    /**
     * Parsed the same way as getGiftNick; isBingo, isLeft and isOpened each call this, so each
     * call parses giftUid again.
     */
    public List<String> getGiftUid() {
        if (FP.empty(giftUid)) {
            return Collections.emptyList();
        }

        // giftUid: json 字符串数组
        try {
            List<String> ids = JsonParser.parseJsonList(giftUid, String.class);
            return ids;
        } catch (Exception e) {
            MLog.error("LotteryGift", "giftUid json error:%s", giftUid);
        }
        return Collections.emptyList();
    }

    public List<String> getGiftYY() {
        if (FP.empty(giftYY)) {
            return Collections.emptyList();
        }

        // giftYY: json 字符串数组
        try {
            List<String> ids = JsonParser.parseJsonList(giftYY, String.class);
            return ids;
        } catch (Exception e) {
            MLog.error("LotteryGift", "giftYY json error:%s", giftYY);
        }
        return Collections.emptyList();
    }

    public int getIsCurrent() {
        return isCurrent;
    }

    /**
     * Computed as startSecond minus the current epoch second, plus 5, minus second; e.g.
     * startSecond 1000, now 1002 and second 1 give 1000 - 1002 + 5 - 1 = 2. The result turns
     * negative once enough time has passed.
     */
    public int getLeftAnimSecond() {
        return (int) (startSecond - System.currentTimeMillis() / 1000 + 5 - second);
    }

    /**
     * 是否中将
     */
    public boolean isBingo() {
        // Compares the logged-in user id from the auth core with each parsed uid, converting each
        // through safeParseLong, and returns true on the first match.
        List<String> uids = getGiftUid();
        if (uids != null) {
            long uid = CoreManager.getAuthCore().getUserId();
            for (String ids : uids) {
                if (uid == StringUtils.safeParseLong(ids)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isCurrent() {
        return isCurrent == 1;
    }

    /**
     * True when no winner uid parses, including a malformed giftUid, because a parse failure
     * yields an empty list.
     */
    public boolean isLeft() {
        return FP.empty(getGiftUid());
    }

    public boolean isOpened() {
        List<String> ids = getGiftUid();
        return ids != null && !ids.isEmpty();
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNumber(int giftNumber) {
        this.giftNumber = giftNumber;
    }

    public void setGiftTime(String giftTime) {
        this.giftTime = giftTime;
    }

    public void setIsCurrent(int isCurrent) {
        this.isCurrent = isCurrent;
    }

    /**
     * Keeps the existing uid, nick and result values when the incoming model has none, but always
     * overwrites second and isCurrent from it; a null model changes nothing.
     */
    public void updateBingoUser(LotteryGift model) {
        if (model == null) {
            return;
        }
        if (!TextUtils.isEmpty(model.giftUid)) {
            this.giftUid = model.giftUid;
        }
        if (!TextUtils.isEmpty(model.giftNick)) {
            this.giftNick = model.giftNick;
        }
        if (model.diamondGiftResult != null && model.diamondGiftResult.size() > 0) {
            this.diamondGiftResult = model.diamondGiftResult;
        }
        this.second = model.second;
        // Restarts the clock at the current epoch second, so getLeftAnimSecond counts from this
        // update.
        this.startSecond = (int) (System.currentTimeMillis() / 1000);
        this.isCurrent = model.isCurrent;
    }

    /**
     * Unlike the no-argument constructor, these two constructors leave startSecond at 0 until
     * updateBingoUser sets it.
     */
    public LotteryGift(String name) {
        this.giftName = name;
    }

    public LotteryGift(String name, int number) {
        this.giftName = name;
        this.giftNumber = number;
    }

    public LotteryGift() {
        // Records the creation time in whole epoch seconds, which is the base of
        // getLeftAnimSecond.
        startSecond = (int) (System.currentTimeMillis() / 1000);
    }
}

/*
 * Holds one lottery round: who started it, timing and logo data, join nicks as a JSON string, and
 * the list of gifts. Readers find the current gift by its isCurrent flag to get its winners and
 * animation time. updateGift and updateJoinNick merge incremental results into the same object, so
 * the gift list and joinNick change in place.
 */
package com.garvato.business.lottery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.strategy.service.lottery.LotteryGift;
import com.garvato.business.strategy.service.resp.BaseLotteryResp;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 抽奖信息.
 */
@DontProguardClass
public class LotteryInfo extends BaseLotteryResp {
    public long startUid;
    public String startNickName;

    public String logo;
    public String endTime;              // 结束抽奖的时间
    public String startTime;            // 开始抽奖的时间
    //加入信息
    public String joinNick;             //如果是图片 就是地址，否则就是String
    public int joinNumber;

    public String limitRole;            //参与抽奖限制
    public int isAuto;                  //是否自动计算 1是  0不是
    public int receiveMore;             //是否可以连续获取大奖
    public int logoIndex;               //logo索引

    public String nickName;             //用户昵称

    // 1 土豪抽奖 2全服抽奖
    public int lotteryType;

    // xxxxx(id)为xxxx已开启
    public String lotteryContent;


    public int isSelfJoin;//用户是否已经参与 1是  0不是

    public List<LotteryGift> gift;

    public LotteryInfo() {}

    public LotteryInfo(long lotteryId) {
        super(lotteryId);
    }

    /**
     * Returns the nicks of the current gift's winners, or an immutable empty list when no gift is
     * current.
     */
    public List<String> getBingoList() {
        LotteryGift currentGift = getCurrentGift();
        if (null != currentGift) {
            return currentGift.getGiftNick();
        }
        return Collections.emptyList();
    }

    /**
     * Returns the first gift flagged current in list order, skipping null entries. If several are
     * flagged, the later ones are never returned.
     */
    @Nullable
    public LotteryGift getCurrentGift() {
        if (gift != null) {
            for (LotteryGift lotteryGift : gift) {
                if (lotteryGift != null && lotteryGift.isCurrent()) {
                    return lotteryGift;
                }
            }
        }
        return null;
    }

    /**
     * 一个中奖礼物动画执行的时间
     */
    public int getGoingSecond() {
        // Falls back to 0 when no gift is current.
        LotteryGift currentGift = getCurrentGift();
        if (null != currentGift) {
            return currentGift.getLeftAnimSecond();
        }
        return 0;
    }


    /**
     * joinNick is parsed as a JSON array of Strings. A parse exception is logged and turned into
     * an immutable empty list, so callers must copy the result before adding to it.
     */
    public List<String> getJoinMembers() {
        try {
            return JsonParser.parseJsonList(joinNick, String.class);
        } catch (Exception e) {
            MLog.error("LotteryInfo", "getJoinMembers: %s", joinNick);
            return Collections.emptyList();
        }
    }

    /**
     * A null gift list counts as opened, while an empty list or one with no opened gift gives
     * false.
     */
    public boolean hasOpenedGift() {
        if(null == gift) {
            return true;
        }
        for (LotteryGift lotteryGift : gift) {
            if(null != lotteryGift && lotteryGift.isOpened()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing when the list is null or empty, so a gift is only appended to a list that
     * already holds one. Current flags are cleared first, so any current flag afterwards comes
     * from the merge. With gifts of ids 1 and 2, info with id 2 updates gift 2's winners, while id
     * 3 is appended as a new entry.
     */
    public void updateGift(@NonNull LotteryGift info) {
        if(null == gift || gift.isEmpty()) {
            return;
        }
        clearGiftCurrentFlag();
        LotteryGift lotteryGift = findGift(info.getGiftId(), gift);
        if(null == lotteryGift) {
            gift.add(info);
        }else {
            lotteryGift.updateBingoUser(info);
        }
    }

    /**
     * Returns the first gift with a matching id, skipping null entries, or null for a null or
     * empty list.
     */
    @Nullable
    private LotteryGift findGift(long giftId, List<LotteryGift> lotteryGifts) {
        if(null == lotteryGifts || lotteryGifts.size() == 0) {
            return null;
        }
        for (LotteryGift lotteryGift : lotteryGifts) {
            if(null == lotteryGift){
                continue;
            }
            if(lotteryGift.getGiftId() == giftId) {
                return lotteryGift;
            }
        }
        return null;
    }

    /**
     * Sets the flag to 0 on every non-null gift, so getCurrentGift returns null until a gift is
     * flagged again.
     */
    public void clearGiftCurrentFlag() {
        if(null == gift || gift.isEmpty()) {
            return;
        }
        for (LotteryGift giftInfo : gift) {
            if(null == giftInfo) {
                continue;
            }
            giftInfo.setIsCurrent(0);
        }
    }

    /**
     * Appends new nicks to the stored JSON list. With joinNick ["a"] and newMembers ["b"],
     * joinNick becomes ["a","b"]. Duplicates are kept, and an empty list changes nothing.
     */
    public void updateJoinNick(List<String> newMembers) {
        if (!FP.empty(newMembers)) {
            List<String> lists = getJoinMembers();
            // getJoinMembers gives null when joinNick does not parse, so a new list takes the additions.
            lists = null != lists ? new ArrayList<>(lists) : new ArrayList<String>();
            // The copy is needed because getJoinMembers can return Collections.emptyList, which
            // rejects addAll.
            lists.addAll(newMembers);
            joinNick = JsonParser.toJson(lists);
        }
    }

    /**
     * True when the joined flag is 1 or the signed-in user started the round, so the starter
     * always counts as joined.
     */
    public boolean hasSignedUp() {
        return (isSelfJoin == 1) || CoreManager.getAuthCore().isMe(startUid);
    }

    public boolean isAuto() {return isAuto == 1;}


    //连续抽奖标志
    public boolean singleLimit() {
        return receiveMore == 0;
    }

    /**
     * A round counts as empty only when it has no starter uid and no gifts.
     */
    public boolean isEmpty() {
        return startUid == 0L && FP.empty(gift);
    }

    /**
     * Type codes 1 and 2 both count as diamond lotteries.
     */
    public boolean isDiamondLottery() {
        return lotteryType == 1 || lotteryType == 2;
    }
}

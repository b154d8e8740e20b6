/*
 * Service contract for the lottery feature. It offers state queries over the current round,
 * actions that start, join or stop it, and lookups of per-channel diamond lottery status. Several
 * queries document a fixed answer for when no lottery exists, so callers need not null-check a
 * round first.
 */
package com.garvato.business.lottery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvato.business.strategy.service.lottery.DiamondLotteryStatusInfo;
import com.garvato.business.strategy.service.lottery.LotteryGift;
import com.garvato.business.strategy.service.lottery.LotteryStatusInfo;
import com.garvato.common.core.CoreService;

import io.reactivex.Maybe;

import java.util.List;

/**
 * 抽奖服务
 */
public interface ILotteryCore extends CoreService {

    boolean isLotteryRunning();

    /**
     * 连续抽奖标志：同一用户是否最多领取一项奖品（receiveMore 为 0），没有抽奖时为 true
     */
    boolean singleLimit();

    /**
     * 没有抽奖或已到结果阶段
     */
    boolean isLotteryOver();

    /**
     * LotteryInfo's own helpers, such as the current gift, bingo list, join members and
     * singleLimit, mirror several query methods here.
     */
    LotteryInfo getLotteryInfo();

    /**
     * 当前抽奖的 code 是否为 -4（无人参与），没有抽奖时为 true
     */
    boolean hasNoUser();

    /**
     * 获取参加的成员列表，非自己
     */
    List<String> getJoinMembers();

    /**
     * 多个奖品倒计时执行进度
     */
    int getProgress();

    /**
     * 获取所有的中奖礼物
     */
    @NonNull
    List<LotteryGift> getGifts();

    /**
     * 参加抽奖的人数，没有抽奖时为 0
     */
    int getJoinNumber();

    /**
     * 当前中奖的用户列表
     */
    List<String> getBingoList();

    @NonNull
    List<LotteryGift> getOpenedGifts();

    @Nullable
    LotteryGift getCurrentGift();

    /**
     * 请求各频道的钻石抽奖状态，结果由 getDiamondLotteryStatus 读取
     */
    void requestDiamondLotteryStatus();
    /**
     * 获取开奖离奖池开启的总秒数
     */
    int getCurrentLeftSecond();

    /**
     * 设置/加入抽奖
     */
    void startLottery();

    //自己是否已参加当前抽奖（发起人也算），没有抽奖时为 false
    boolean hasSignedUp();

    /**
     * 是否自动参与抽奖
     */
    boolean isAutoLottery();

    void signUp();

    void stopSignUp();


    /**
     * Returns a Maybe of LotteryStatusInfo, the type LotteryStatusMapper extracts from
     * GetLotteryStatusResp.
     */
    Maybe<LotteryStatusInfo> getLotteryStatus(long topSid, long subSid);

    /**
     * Keyed by top channel id, the same key LabelUpdateConsumer uses when it fills the core's
     * status map.
     */
    DiamondLotteryStatusInfo getDiamondLotteryStatus(long topSid);

    void stopLottery();
}

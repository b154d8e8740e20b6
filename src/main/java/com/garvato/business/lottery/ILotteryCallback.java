/*
 * Listener contract for lottery events. The start, end, opened, updated and bingo callbacks carry
 * a round or lottery id, while the join status and progress callbacks report the values named in
 * their parameters.
 */
package com.garvato.business.lottery;

public interface ILotteryCallback {

    /**
     * 活动开始
     */
    void onLotteryStart(long lotteryRoundId);

    /**
     * 活动结束，在开奖的动画播放完成后会通知
     */
    void onLotteryEnd(long lotteryRoundId);

    /**
     * 礼物开始开奖
     */
    void onGiftOpened(long lotteryRoundId);

    /**
     * 礼物开奖完成
     */
    void onGiftUpdated(long lotteryRoundId);

    void onJoinStatusChanged(boolean hadJoin, boolean isAuto, String bingoNicks, int bingoCount);

    /**
     * 抽奖进度改变
     */
    void onProgressChanged(int total, int progress);

    void onBingo(long lotteryId);

    /**
     * 一次抽奖活动彻底结束
     */
    void onLotteryReset();
}

/*
 * Maps a start-failure code from -1 to -6 to a fixed message shown to the user; any other code,
 * including zero and positive values, gets the generic failure text.
 */
package com.garvato.business.lottery;

public class LotteryStartErrors {
    public static String getErrorMessage(int code) {
        switch (code) {
            case -1:
                return "发起抽奖失败，输入的内容可能包含表情符号";
            case -2:
                return "您没有发起抽奖的权限";
            case -3:
                return "发起抽奖失败,该频道正在进行抽奖";
            case -4:
                return "本次抽奖中含有敏感词";
            case -5:
                return "抽奖功能已经关闭";
            case -6:
                return "发起抽奖失败,该频道正在进行拍";
            default:
                return "发起抽奖失败";
        }
    }
}

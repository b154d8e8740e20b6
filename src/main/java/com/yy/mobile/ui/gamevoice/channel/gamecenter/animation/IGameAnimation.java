/*
 * Contract for a game animation: title and content animations driven by one builder, a flag
 * reporting whether the title animation is running, and a call that stops both.
 */
package com.yy.mobile.ui.gamevoice.channel.gamecenter.animation;

import com.yy.mobile.ui.gamevoice.channel.gamecenter.GamePlayBuilder;

public interface IGameAnimation {

    boolean isPlaying();
    /**
     * 标题栏动画
     * @param buildGamePlayModel
     */
    void playTitleAnimation(GamePlayBuilder buildGamePlayModel);

    /**
     * 内容动画
     * @param buildGamePlayModel
     */
    void playContentAnimation(GamePlayBuilder buildGamePlayModel);

    void clearAnimation();
}

/*
 * Declares expand, close and listener-setting operations for a game play; no file shown here
 * implements it.
 */
package com.yy.mobile.ui.gamevoice.channel.gamecenter;

import com.yy.mobile.ui.gamevoice.channel.gamecenter.animation.listener.IAnimationListener;

/**
 * 游戏玩法的播放等默认方法
 */
public interface IGamePlay {
    void expand();
    void close();
    void setTitleAnimationListener(IAnimationListener listener);
    void setContentAnimationListener(IAnimationListener listener);
}

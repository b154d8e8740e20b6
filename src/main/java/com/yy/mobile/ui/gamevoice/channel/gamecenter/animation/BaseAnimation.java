/*
 * Shared base for the game expand and collapse animations. It holds the two optional listeners and
 * the playing flag that subclasses set from their title animator callbacks.
 */
package com.yy.mobile.ui.gamevoice.channel.gamecenter.animation;

import com.yy.mobile.ui.gamevoice.channel.gamecenter.animation.listener.IContentAnimationListener;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.animation.listener.ITitleAnimationListener;

public abstract class BaseAnimation implements IGameAnimation {
    IContentAnimationListener mContentAnimationListener;
    ITitleAnimationListener mTitleAnimationListener;
    // 动画状态
    public boolean isPlaying = false;

    /**
     * 游戏动画状态
     */
    @Override
    public boolean isPlaying() {
        return isPlaying;
    }
}

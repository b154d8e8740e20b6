/*
 * Callbacks announcing when a title animation starts and when it ends.
 */
package com.yy.mobile.ui.gamevoice.channel.gamecenter.animation.listener;

public interface ITitleAnimationListener extends IAnimationListener {
    void playTitleAnimationStart();

    void playTitleAnimationEnd();
}

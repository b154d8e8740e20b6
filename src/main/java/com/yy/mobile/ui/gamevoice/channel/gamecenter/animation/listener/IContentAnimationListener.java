/*
 * Callbacks announcing when a content animation starts and when it ends.
 */
package com.yy.mobile.ui.gamevoice.channel.gamecenter.animation.listener;

public interface IContentAnimationListener extends IAnimationListener {

    void playContentAnimationStart();

    void playContentAnimationEnd();

}

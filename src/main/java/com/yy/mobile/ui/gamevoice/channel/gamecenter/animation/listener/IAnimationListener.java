/*
 * Empty marker type; the title and content animation listener interfaces extend it.
 */
package com.yy.mobile.ui.gamevoice.channel.gamecenter.animation.listener;

public interface IAnimationListener {
}

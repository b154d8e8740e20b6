/*
 * Receives the combo view whose dismiss timer fired, replacing its self-removal.
 */
package com.yy.mobile.ui.gift.v2;

/**
 * 礼物连击消失回调
 */
public interface IDismissCallback {
    void onDismiss(IStreamerAnimator animator);
}

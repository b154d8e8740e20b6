/*
 * Contract for gift-animation factories: build an Animator from a message and drawable, then
 * release views.
 */
package com.yy.mobile.ui.gift.anim;

import android.animation.Animator;
import android.graphics.drawable.Drawable;

import com.garvato.business.revenue.UsedMessage;

public interface IAnimatorCreator {
    Animator createAnimator(UsedMessage usedMessage, Drawable drawable);
    void onDestroy();
}

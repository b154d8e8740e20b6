/*
 * Call-room gift effect: the image drops in from five times its size, wobbles, then slides down
 * and fades out, all inside one AnimatorSet that is handed back to the base class.
 */
package com.yy.mobile.ui.gift.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.almefen.zhuiyin.R;
import com.garvato.business.revenue.UsedMessage;

public class CallAnimatorCreator extends AbsAnimatorCreator{

    public CallAnimatorCreator(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View getView(UsedMessage usedMessage) {
        // Inflated without a parent; the base class attaches it with match-parent layout params.
        return View.inflate(mContext, R.layout.layout_call_room_gift_anim_view, null);
    }

    @Override
    public Animator createAnimator(View containerView, ImageView imageView) {
        AnimatorSet animatorSet = new AnimatorSet();
        //ScaleX方向的缩放动画
        PropertyValuesHolder scaleXValuesHolder1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 5f, 1f);

        //ScaleY方向的缩放动画
        PropertyValuesHolder scaleYValuesHolder1 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 5f, 1f);

        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(imageView, scaleXValuesHolder1, scaleYValuesHolder1);
        // Timeline: the scale runs from 0 to 285 ms, the shake runs from 285 to 1085 ms, the image
        // holds still until 1400 ms, and the 400 ms dismiss ends at 1800 ms.
        scaleAnimator.setDuration(285);

        // Keyframes overshoot around 1 in shrinking steps; Y uses 0.99 where X uses 0.98, so the
        // two axes wobble slightly apart.
        ObjectAnimator shakeAnimator = ObjectAnimator.ofPropertyValuesHolder(imageView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.97f, 1.02f, 0.98f, 1.01f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.97f, 1.02f, 0.99f, 1.01f, 1f));
        shakeAnimator.setDuration(800);

        //向下渐渐消失的动画
        PropertyValuesHolder alphaValuesHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f);
        // Translation is in raw pixels; 300 is passed as is, with no dp conversion.
        PropertyValuesHolder translationYValuesHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, 300f);
        ObjectAnimator dismissAnimator = ObjectAnimator.ofPropertyValuesHolder(imageView, translationYValuesHolder, alphaValuesHolder);
        dismissAnimator.setDuration(400);

        //放下动画
        animatorSet.play(scaleAnimator);
        //抖动动画
        animatorSet.play(shakeAnimator).after(285);
        //消失动画
        animatorSet.play(dismissAnimator).after(1400);

        return animatorSet;
    }
}
